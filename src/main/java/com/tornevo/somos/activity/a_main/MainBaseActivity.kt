/*
 * Base activity for screens that share one connection overlay, status indicator and snackbar.
 * setupLayout installs the layout, locks portrait, adds the overlay and status view under fixed
 * ids, and wires the layout and back listeners. It then calls setupViews and initViews, in that
 * order. The companion holds state shared by every instance: the latest activity, preferences,
 * connection state and view references. onResume finds the views again by id and shows them while
 * connectionState is not 2, and onDestroy unregisters the socket events listed in socketEvents.
 */
package com.tornevo.somos.activity.a_main

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar

import app.layout.compat.AppActivity
import app.socket.SocketClient
import task.TaskRunner
import app.ui.ActionClickListener
import app.ui.ActivityLayoutListener
import app.ui.widget.CircularProgressView
import app.ui.widget.SnackbarHelper

import kotlin.jvm.internal.Ref

abstract class MainBaseActivity : AppActivity() {

    /**
     * These fields are shared by all instances, and each call to setupLayout overwrites the view
     * references and activity.
     */
    companion object {
        @JvmField
        var userMobile = "09"
        @JvmField
        var userFullName = "Sa"
        @JvmField
        var activationCode = "Eb"

        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Assigned near the end of setupLayout, so ActivityHelper.getActivity throws
         * UninitializedPropertyAccessException if called before any setupLayout.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var activity: MainBaseActivity

        /**
         * Must be assigned before onCodeConfirmed or getPreferences runs, or the lateinit access
         * throws.
         */
        lateinit var preferDb: SharedPreferences

        /**
         * Passed to CircularProgressView.setStateImmediately, and 2 is the only value for which
         * onResume leaves the overlay and status view as they are.
         */
        @JvmField
        var connectionState = 0

        @JvmField
        var snackbar: Snackbar? = null
        @JvmField
        var statusView: CircularProgressView? = null
        @JvmField
        var overlay: ConstraintLayout? = null

        @JvmField
        var screenWidth = 0
        @JvmField
        var screenHeight = 0

        // SignUp2: the verified mobile is kept for the next start.
        @JvmStatic
        fun onCodeConfirmed() = preferDb.edit().putString("mobile", userMobile).apply()

        /**
         * Uses the focused view's window token, or the token of a new unattached View when nothing
         * has focus. Any exception, including an uninitialized activity, is swallowed.
         */
        @JvmStatic
        fun hideKeyboard(): Unit {
            try {
                val inputMethodManager = ActivityHelper.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //hide the soft keyboard
                inputMethodManager.hideSoftInputFromWindow(
                    (ActivityHelper.getActivity().currentFocus ?: View(ActivityHelper.getActivity()))
                        .windowToken,
                    0
                )
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Filled only on the first adjustBottomViews call, with each view's top and bottom at that
     * moment.
     */
    @JvmField
    val sideViews: ArrayList<ModelDefaultViewState> = ArrayList()

    /**
     * Socket event names whose handlers onDestroy removes with off.
     */
    @JvmField
    val socketEvents: ArrayList<String> = ArrayList()

    lateinit var content: View

    object ActivityHelper {
        @JvmStatic
        fun getActivity(): MainBaseActivity {
            return activity
        }

        @JvmStatic
        fun getPreferences(): SharedPreferences {
            return preferDb
        }
    }

    abstract fun setupViews()

    open fun onReady() {

    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun adjustBottomViews(bottomViewSelector: TextView?, vararg viewList: View) {
        var newHeight = 0
        val rect = Rect()
        val diff: Ref.IntRef = Ref.IntRef()
        val context = viewList[0].context
        val resources = context.resources
        // An id of 0 means the platform dimension was not found, so newHeight stays 0. Otherwise
        // it is half the bar height by integer division, for example 126 px gives 63 and 125 gives
        // 62.
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id > 0) {
            newHeight = (resources.getDimensionPixelSize(id) / 2)
        }
        app.keyboard.hideKeyboard(this@MainBaseActivity)
        // firstRun makes later calls keep the first recorded positions, even if they pass
        // different views.
        if (firstRun) {
            viewList.forEach {
                sideViews.add(ModelDefaultViewState(it, it.top, it.bottom))
            }
            firstRun = false
        }
        // The rect, the diff holder and newHeight are handed to NavBarOffsetTask, which TaskRunner
        // runs with this activity.
        TaskRunner.run(
            this@MainBaseActivity,
            NavBarOffsetTask(bottomViewSelector, this@MainBaseActivity, rect, diff, newHeight)
        )
    }

    /**
     * Sets the given layout as content and attaches the shared overlay and status views to it.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun setupLayout(layoutRoot: ConstraintLayout, hideStatusNav: Boolean) {
        setContentView(layoutRoot)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The socket client always points at the most recently set-up activity.
        SocketClient.context = this@MainBaseActivity
        if (hideStatusNav) {
            val window = window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        // The percent sizes of 1f make the overlay cover the whole root. Its click listener is
        // attached before it is hidden.
        overlay = ConstraintLayout(this@MainBaseActivity)
        val overlayParams = ConstraintLayout.LayoutParams(0, 0)
        overlayParams.matchConstraintPercentWidth = 1f
        overlayParams.matchConstraintPercentHeight = 1f
        overlayParams.leftToLeft = layoutRoot.left
        overlayParams.rightToRight = layoutRoot.right
        overlayParams.bottomToBottom = layoutRoot.bottom
        overlayParams.topToTop = layoutRoot.top
        // Fixed ids let onResume find the overlay and the status view again.
        overlay?.id = 1331
        overlay?.layoutParams = overlayParams
        layoutRoot.addView(overlay)
        overlay?.setBackgroundColor(Color.argb(30, 0, 0, 0))
        overlay?.setOnClickListener(ActionClickListener(0))
        // The overlay starts hidden, and onResume shows it whenever connectionState is not 2.
        overlay?.visibility = View.INVISIBLE

        // An indefinite snackbar is created on every setup and stored in the shared field.
        snackbar = SnackbarHelper.showSnackbar(
            layoutRoot,
            "بدون اینترنت قادر به استفاده از نرم افزار نمی باشید",
            Snackbar.LENGTH_INDEFINITE
        )

        // The status view takes 20% of the root's width and height, is centred horizontally and
        // sits at 90% of the vertical range.
        statusView = CircularProgressView(this@MainBaseActivity)
        val statusParams = ConstraintLayout.LayoutParams(0, 0)
        statusParams.matchConstraintPercentWidth = 0.2f
        statusParams.matchConstraintPercentHeight = 0.2f
        statusParams.leftToLeft = layoutRoot.left
        statusParams.rightToRight = layoutRoot.right
        statusParams.bottomToBottom = layoutRoot.bottom
        statusParams.topToTop = layoutRoot.top
        statusParams.verticalBias = 0.9f
        statusParams.horizontalBias = 0.5f
        statusView?.id = 1330
        statusView?.layoutParams = statusParams
        layoutRoot.addView(statusView)
        // Starts from the current shared connectionState, so a new screen shows the last known
        // state.
        statusView?.setStateImmediately(connectionState)
        statusView?.listener = StatusListener()
        content = window.decorView.findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this@MainBaseActivity))
        // Set before setupViews and initViews so that those methods can already use
        // ActivityHelper.getActivity.
        activity = this@MainBaseActivity
        // The callback is enabled from the start and routes every back press to onBackRequested,
        // which by default finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })
        setupViews()
        initViews()
    }

    abstract fun initViews()

    @SuppressLint("ResourceType")
    final override fun onResume() {
        val contentRoot: View = window.decorView.findViewById<View>(android.R.id.content)!!
        statusView = contentRoot.rootView.findViewById(1330)
        overlay = contentRoot.rootView.findViewById(1331)
        statusView?.setStateImmediately(connectionState)
        if (connectionState != 2) {
            statusView?.visibility = View.VISIBLE
            overlay?.visibility = View.VISIBLE
        }
        super.onResume()
    }

    override fun onDestroy() {
        socketEvents.forEach {
            SocketClient.socket.off(it)
        }
        super.onDestroy()
    }

    /**
     * Cleared together with delayActive when the 2-second delay from consumeBackPress ends.
     */
    @JvmField
    var backHandled: Boolean = false
    var delayActive: Boolean = false
    var firstRun: Boolean = true
    open fun onBackRequested() {
        finish()
    }

    /**
     * The first call starts a 2-second window and returns false, and calls inside that window
     * return true. For example, presses at 0 ms, 1500 ms and 2100 ms return false, true and false.
     */
    fun consumeBackPress(): Boolean {
        if (!delayActive) {
            delayActive = true
            mainHandler.postDelayed({
                backHandled = false
                delayActive = false
            }, 2000)

            return false
        }

        return true
    }

}

/**
 * Holds a view's top and bottom as they were when adjustBottomViews first recorded them.
 */
data class ModelDefaultViewState(val view: View, val defTop: Int, val defBottom: Int)
