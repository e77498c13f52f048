/*
 * Builds a modal alert and shows it inside an existing ConstraintLayout. AlertView inflates the
 * alert layout and keeps references to its parts, while AlertBuilder collects the title, message,
 * buttons, dimming or blur, size and position. The button setters write their text and visibility
 * to the views at once, but build() is the only place that writes the title, message, backdrop and
 * geometry, so those must be set before it runs. After build(), AlertView.show starts an empty
 * items list and fades the backdrop in, and hide fades it out.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.AlertBinding
import app.keyboard.ViewUtilsKt.fadeViewWithDuration
import app.keyboard.ViewUtilsKt.setColoredText
import app.layout.compat.AppActivity
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickRouter
import app.ui.listeners.ViewClickDispatcher
import com.tornevo.somos.R
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class AlertView(context: Context): FrameLayout(context) {
    val binding: AlertBinding

    /**
     * Only show() sets this, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<String>

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated against this view with attachToRoot false, which gives the root
        // layout params from the XML; the next line then adds it explicitly.
        val root = inflater.inflate(R.layout.mi_alert, this, false)
        this.addView(root)
        // Each required child is looked up once; if one is missing, construction fails with its
        // resource name in the message instead of failing later on a null view.
        val alertButtonNo = root.findViewById<TextView>(R.id.alertButtonNo)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alertButtonNo))
        val alertButtonYes = root.findViewById<TextView>(R.id.alertButtonYes)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alertButtonYes))
        val alertMessage = root.findViewById<TextView>(R.id.alertMessage)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alertMessage))
        val alertTitle = root.findViewById<TextView>(R.id.alertTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.alertTitle))
        val blurAlert = root.findViewById<BlurView>(R.id.blurAlert)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.blurAlert))
        val constraintLayout = root.findViewById<ConstraintLayout>(R.id.constraintLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.constraintLayout))
        // The inflated root is passed twice, once cast to ConstraintLayout, so the alert layout
        // must have a ConstraintLayout root or the cast throws ClassCastException.
        binding = AlertBinding(
            alertButtonNo,
            alertButtonYes,
            alertMessage,
            alertTitle,
            root as ConstraintLayout,
            constraintLayout,
            root,
            blurAlert
        )
    }



    /**
     * Fades the backdrop out over 100 ms, faster than the 250 ms fade-in in show().
     */
    fun hide() {
        fadeViewWithDuration(binding.darkLayout, false, 100)
    }

    /**
     * Lets the message change after build(), which otherwise writes the builder's message only
     * once.
     */
    fun setMessage(message: String) {
        setColoredText(binding.alertMessage, message)
    }

    interface ResultListener {
        fun onResult(items: ArrayList<String>)
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * The builder creates its AlertView when it is constructed, so the button setters can write to
     * it right away. Call build() only once per builder: a second call adds the same view to root
     * again, and Android rejects a child that already has a parent.
     */
    @SuppressLint("ResourceType")
    class AlertBuilder(
        val root: ConstraintLayout,
        val activity: AppActivity
    ) {
        @JvmField
        val alertView: AlertView = AlertView(root.context)
        val context = root.context
        @JvmField
        var title: String = "عنوان"
        @JvmField
        var message: String = "پیغام"
        @JvmField
        var positiveListener: ConfirmListener? = null
        @JvmField
        var negativeListener: ResultListener? = null
        @JvmField
        var blurMode = 1 // 1 dims the background, 2 blurs it
        /**
         * In mode 2 this becomes a blur radius of 25 × percent / 100, so 50 gives 12.5 and 100
         * gives 25.
         */
        var blurPercent = 50
        /**
         * Sets the alpha of the black backdrop in mode 1 and of the blur overlay in mode 2; 40
         * gives 255 × 0.4 = 102. Keep it within 0–100 so the alpha stays within 0–255.
         */
        @JvmField
        var dimPercent = 40
        /**
         * Share of the parent width given to the alert box through matchConstraintPercentWidth;
         * 0.9 means 90%.
         */
        var widthFraction = 0.9f
        var horizontalBias = 0.5f
        var verticalBias = 0.5f
        @JvmField
        var dismissible = true

        fun build(): AlertView {
            val rootAlert: AlertView = alertView
            with(rootAlert.binding) {
                // The new bias and width are applied only because the params object is assigned
                // back to layoutParams below.
                val parameters = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
                parameters.horizontalBias = horizontalBias
                parameters.verticalBias = verticalBias
                parameters.matchConstraintPercentWidth = widthFraction
                constraintLayout.layoutParams = parameters

                // Any mode other than 1 or 2 leaves the backdrop and blur view as the layout
                // inflated them.
                when (blurMode) {
                    1 -> {
                        val dimColor = Color.argb((255f * (dimPercent / 100f)).toInt(), 0, 0, 0)
                        darkLayout.setBackgroundColor(dimColor)
                        // INVISIBLE rather than GONE keeps the blur view's place in the layout.
                        blurAlert.visibility = View.INVISIBLE
                    }
                    2 -> {
                        // Mode 2 keeps the backdrop transparent and lets the blur view supply both
                        // the blur and the tint.
                        darkLayout.setBackgroundColor(Color.argb(0, 0, 0, 0))
                        val blurAmount = 25f * (blurPercent / 100f)
                        // Only enableBlur sets blurTarget, so setting blurMode to 2 directly
                        // leaves it null and the !! throws NullPointerException.
                        blurAlert.setupWith(
                            blurTarget!!,
                            RenderScriptBlur(context)
                        ).let {
                            // Each blurred frame is drawn over the window background, so
                            // transparent parts of the target show that background.
                            it.setFrameClearDrawable(activity.window.decorView.background)
                            it.setBlurRadius(blurAmount)
                            it.setOverlayColor(Color.argb((255f * (dimPercent / 100f)).toInt(), 0, 0, 0))
                        }
                    }
                }
                // 0 dp converts to 0 px at any density, so the box casts no elevation shadow.
                constraintLayout.elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    activity.resources.displayMetrics
                )
                // The backdrop, the No button and the Yes button each get a listener built with
                // this builder, which gives the click code access to its listeners and settings.
                darkLayout.setOnClickListener(ViewClickDispatcher(12, this@AlertBuilder))
                // The title and message are written here from the builder fields, so setTitle and
                // message must be set before build().
                setColoredText(alertTitle, title)
                setColoredText(alertMessage, message)
                alertButtonNo.setOnClickListener(ActionClickListener(8, this@AlertBuilder))
                alertButtonYes.setOnClickListener(ClickRouter(16, this@AlertBuilder))
            }
            with(root) {
                // The alert fills root: MATCH_PARENT in both directions and pinned to all four
                // parent edges.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    horizontalBias = 0.5f
                    verticalBias = 0.5f
                }
                rootAlert.layoutParams = params
                addView(rootAlert)
            }
            return rootAlert
        }

        /**
         * Shows the Yes button and sets its text right away; the listener is stored on the
         * builder, not on the view.
         */
        fun setPositiveButton(message: String, listener: ConfirmListener?) = apply {
            alertView.binding.alertButtonYes.visibility = View.VISIBLE
            positiveListener = listener
            alertView.binding.alertButtonYes.text = message
        }

        fun setNegativeButton(message: String, listener: ResultListener?) = apply {
            alertView.binding.alertButtonNo.visibility = View.VISIBLE
            negativeListener = listener
            alertView.binding.alertButtonNo.text = message
        }

        /**
         * Only makes the title view visible; build() writes the text itself.
         */
        fun setTitle(title: String) = apply {
            alertView.binding.alertTitle.visibility = View.VISIBLE
            this.title = title
        }

        /**
         * The view that mode 2 blurs; enableBlur points it at root, the same view the alert is
         * added to.
         */
        var blurTarget: ConstraintLayout? = null

        fun enableBlur(percent: Int) = apply {
            blurMode = 2
            blurPercent = percent
            blurTarget = root
        }

        /**
         * Only the vertical position changes: the horizontal bias stays at 50 / 100 = 0.5, and
         * percent 30 gives a verticalBias of 0.3.
         */
        fun setPosition(percent: Int) = apply {
            horizontalBias = 50f / 100
            verticalBias = percent.toFloat() / 100
        }

        fun setWidthPercent(percent: Int) = apply {
            widthFraction = percent.toFloat() / 100f
        }
    }

    companion object {
        @JvmStatic
        fun show(alertView: AlertView) {
            alertView.items = ArrayList()
            fadeViewWithDuration(alertView.binding.darkLayout, true, 250)
        }
    }
}
