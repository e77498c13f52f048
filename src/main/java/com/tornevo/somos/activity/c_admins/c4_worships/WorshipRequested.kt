/*
 * Shows admins a paged, searchable list of requested worships that arrives over a socket, with a
 * progress bar and action buttons on each row. onCreate binds the layout and asks the server for
 * the first page. initViews builds the list, the permission-gated row menu, the filter menu and
 * the search box, and setupViews registers the socket events whose listeners act on this activity.
 * While binding rows, the adapter reads the shared worships list and asks for the next page when
 * isLoading permits it and fewer than totalCount rows are held. Every request carries searchText
 * and the three show flags, and a finished search clears the list and starts again from offset 0.
 */
package com.tornevo.somos.activity.c_admins.c4_worships

import access.AdminPermissions
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners.ToggleClickListener
import com.tornevo.somos.R
import com.tornevo.somos.activity.a_main.MainBaseActivity
import com.tornevo.somos.view.SearchViewMi
import app.socket.AddValueListener
import app.socket.SocketClient
import app.socket.WorshipStep
import databinding.ActivityC4WorshipRequestedBinding
import databinding.SampleC4RequestedWorshipBinding
import app.widget.compat.ActionContentHandler
import app.view.ViewInflater
import app.listeners.ActionListener
import app.listeners.TouchHandler
import app.ui.widget.AlertView
import app.ui.widget.AlertView.AlertBuilder
import app.ui.widget.MenuView
import app.ui.widget.MenuView.MenuBuilder
import spans.MessageBuilder
import shared.TextFormats
import app.keyboard.ResizeViewRunnable
import app.keyboard.ViewUtilsKt
import java.util.ArrayList

/**
 * The paging state, the menus and the bar widths all live on the activity, so the inner adapter
 * and setItemWidth read these fields directly.
 */
class WorshipRequested : MainBaseActivity() {


    /**
     * Acts as a permit for paging: the adapter sends a next-page request only while this is true,
     * then clears it so later binds send nothing until it is set again.
     */
    var isLoading = false
    /**
     * Paging stops once worships.size reaches this value. While it stays 0, the check
     * worships.size < totalCount is never true, so no further page is requested.
     */
    @JvmField
    var totalCount = 0
    @JvmField
    var failAlert: AlertView? = null
    /**
     * Holds the rows the adapter shows, and its size is the offset of the next page request. A
     * finished search empties it before asking again.
     */
    @JvmField
    val worships = ArrayList<WorshipStep>()
    lateinit var worshipAdapter: WorshipAdapter
    lateinit var menuBar: MenuView
    var filterMenu: MenuView? = null
    /**
     * Trimmed text from the search box. While it is non-empty the filter button is disabled and
     * dimmed.
     */
    @JvmField
    var searchText = ""
    /**
     * This flag and the two below are sent with every request. The last two are read from
     * preferences only for the "Adm" role and otherwise keep their initial value of true.
     */
    @JvmField
    var showFinished = true
    @JvmField
    var showOtherDefined = true
    @JvmField
    var showPayNotInserted = true

    /**
     * Only the first request of each search sends this as its second argument; later pages send
     * worships.size + loadThreshold instead.
     */
    @JvmField
    val pageLimit = 10

    lateinit var binding: ActivityC4WorshipRequestedBinding

    companion object {
        /**
         * Start value of the adapter's loadThreshold.
         */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Closes the row menu first, then the filter menu, and leaves the screen only when neither is
     * showing.
     */
    override fun onBackRequested() {
        when {
            menuBar.showing -> menuBar.hideMenu()
            filterMenu?.showing == true -> filterMenu?.hideMenu()
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_c4_worship_requested, null, false)
        // looks up each view of the layout; a missing one ends in the exception below
        var id = R.id.btnFilter
        run {
            val btnFilter = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.constraintLayout6
            val constraintLayout6 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.searchViewMi
            val searchViewMi = ViewBindings.findChildViewById(view, id) as SearchViewMi? ?: return@run
            id = R.id.textViewAm
            val textViewAm = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.textViewTitle
            val textViewTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            binding = ActivityC4WorshipRequestedBinding(
                view as ConstraintLayout, btnFilter, constraintLayout6, recyclerView,
                searchViewMi, textViewAm, textViewTitle, toolbar
            )
            setupLayout(binding.root, true)
            SocketClient.socket.emit(
                "getWorshipRequested", 0, pageLimit, searchText,
                userMobile, showFinished, showOtherDefined, showPayNotInserted
            )
            // Because run is inline, this return leaves onCreate itself and skips the throw. Only
            // a failed lookup's return@run reaches the exception.
            return
        }
        // id still holds the ID whose lookup failed, so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Cumulative bar widths in pixels for steps 1 to 4, set in initViews and read by setItemWidth.
     */
    var firstWidth = 0
    var secondWidth = 0
    var thirdWidth = 0
    var fourthWidth = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.recyclerView.requestFocus()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        worshipAdapter = WorshipAdapter()
        binding.recyclerView.adapter = worshipAdapter
        binding.recyclerView.setOnTouchListener(TouchHandler(1, this))
        failAlert = AlertBuilder(binding.root, this)
            .enableBlur(25)
            .setPosition(50)
            .setTitle("ناموفق")
            .setWidthPercent(80)
            .setNegativeButton("فهمیدم", null)
            .build()

        val builderMenu = MenuBuilder(binding.root)
        builderMenu.blurMode = 2
        builderMenu.blurPercent = 50
        builderMenu.setWidthPercent(85)

        // Each optional item is gated by its own AdminPermissions check. The two simple items
        // below are added for every user.
        builderMenu.addOptionalItem(
            AdminPermissions.MenuOption.check(26), "delete",
            "حذف عبادت",
            "در صورتی مجاز به حذف یک عبادت می باشید که هیچ پرداختی برای آن ثبت نشده باشد",
            null
        )
        builderMenu.addOptionalItem(
            AdminPermissions.MenuOption.check(13), "cancelPayAccept",
            "لغو تایید پرداخت",
            "در صورتی که اشتباها پرداخت این عبادت را تایید کرده اید، می توانید از این گزینه کمک بگیرید. توجه داشته باشید که پس از تایید یک پرداخت، حقوق مدیران محاسبه می شود. انتخاب این گزینه ریسک های بالایی در ایجاد مغایرت مالی دارد.",
            null
        )
        builderMenu.addOptionalItem(
            AdminPermissions.MenuOption.check(14), "publishCancel", "لغو انتشار",
            "لغو انتشار در صورتی امکان پذیر است، که هیچ یک از عاملین آن را متقبل نشده باشد",
            null
        )
        builderMenu.addOptionalItem(
            AdminPermissions.MenuOption.check(15), "publishCancelForce",
            "لغو انتشار اجباری",
            "لغو انتشار در صورتی امکان پذیر است، که هیچ مقداری از آن عبادت توسط عامیلن انجام نشده باشد",
            null
        )
        builderMenu.addSimpleItem("pu", "نمایش جزئیات انتشار")
        builderMenu.addSimpleItem("report", "نمایش وضعیت")

        // Taps on items are handled by ActionContentHandler. The row tap at bindRow passes the row
        // position as a string in the argument list to showMenu.
        builderMenu.itemListener = ActionContentHandler(3, this)
        menuBar = builderMenu.build()


        // Defaults to true when the preference has never been stored.
        showFinished = preferDb.getBoolean("isShowFinishedWorships", true)

        if (AdminPermissions.MenuOption.hasRole("Adm")) {
            showOtherDefined = preferDb.getBoolean("isShowOtherDefined", true)
            showPayNotInserted = preferDb.getBoolean("isShowPayNotInserted", true)
        }


        val filterBuilder = MenuBuilder(binding.root)
        filterBuilder.blurMode = 1
        filterBuilder.dimPercent = 70
        filterBuilder.setTopMargin(12)
        filterBuilder.horizontalBias = 6 / 100f
        filterBuilder.verticalBias = 2 / 100f

        // The initial checked state of each filter item mirrors its flag. Items 2 and 3 depend on
        // the same "Adm" check that gates loading their flags.
        filterBuilder.addItem("filter1", "نمایش عبادات پایان یافته", null, null, null, true, showFinished)

        filterBuilder.addConditionalItem(
            null, null, "filter2", "نمایش عباداتی که مدیران دیگر ثبت کرده اند", null,
            AdminPermissions.MenuOption.hasRole("Adm"),
            true, showOtherDefined
        )

        filterBuilder.addConditionalItem(
            null, null, "filter3", "نمایش عباداتی که پرداختشان ثبت نشده است", null,
            AdminPermissions.MenuOption.hasRole("Adm"),
            true, showPayNotInserted
        )
        filterBuilder.listener = ActionListener(this)

        filterMenu = filterBuilder.build()

        binding.btnFilter.setOnClickListener(ToggleClickListener(this))

        // Bar widths are derived from the overlay width. For overlayWidth 1000, barWidth = 1000 × 0.92 ×
        // 0.94 = 864.8.
        val barWidth: Double = screenWidth * 0.92 * 0.94

        // The widths are cumulative, so each step's bar contains the previous one. For barWidth = 864.8:
        // first = 147, second = 345 + 147 = 492, third = 224 + 492 = 716, fourth = 864. toInt
        // truncates each share before it is added.
        firstWidth = ((17.00 / 100.00) * barWidth).toInt()
        secondWidth = ((40.0 / 100.00) * barWidth).toInt() + firstWidth
        thirdWidth = ((26.0 / 100.00) * barWidth).toInt() + secondWidth
        // The three shares add up to only 83%, so step 4 does not add a share. It takes the whole
        // bar: for barWidth 864.8, that is 864.
        fourthWidth = barWidth.toInt()

        // Runs when typing stops. The list is emptied and notified before the new request, so rows
        // from the old search are not shown while the new ones load.
        binding.searchViewMi.addOnTypingFinishedListener(object : ViewUtilsKt.OnTypingFinishedListener {
            override fun onTypingFinished(editable: Editable) {
                searchText = editable.toString().trim()

                if (searchText.isEmpty()) {
                    binding.btnFilter.isEnabled = true
                    binding.btnFilter.alpha = 1f
                } else {
                    binding.btnFilter.isEnabled = false
                    binding.btnFilter.alpha = 0.2f
                }

                worships.clear()
                worshipAdapter.notifyDataSetChanged()
                SocketClient.socket.emit(
                    "getWorshipRequested", 0, pageLimit, searchText,
                    userMobile, showFinished, showOtherDefined, showPayNotInserted
                )
            }
        })

    }

    /**
     * Every handler is an AddValueListener bound to this activity and told apart by the number
     * passed with it.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setupViews() {
        val socket = SocketClient.socket
        // Each event name is added to socketEvents just before its listener is registered on the
        // shared socket.
        socketEvents.add("onGetWorshipRequested")
        socket.on("onGetWorshipRequested", AddValueListener(this, 0))
        socketEvents.add("onAddWorship2")
        socket.on("onAddWorship2", AddValueListener(this, 3))
        socketEvents.add("onDeleteWorship")
        socket.on("onDeleteWorship", AddValueListener(this, 4))
        socketEvents.add("onOkPaysInserted")
        socket.on("onOkPaysInserted", AddValueListener(this, 7))
        socketEvents.add("onAcceptPay")
        socket.on("onAcceptPay", AddValueListener(this, 10))
        socketEvents.add("onNotAcceptPay")
        socket.on("onNotAcceptPay", AddValueListener(this, 11))
        socketEvents.add("onCancelPayAccept")
        socket.on("onCancelPayAccept", AddValueListener(this, 12))
        socketEvents.add("onSuccessPublish1")
        socket.on("onSuccessPublish1", AddValueListener(this, 14))
        socketEvents.add("onPublishCancel")
        socket.on("onPublishCancel", AddValueListener(this, 15))
    }


    inner class WorshipAdapter : RecyclerView.Adapter<WorshipAdapter.WorshipViewHolder>() {
        var loadThreshold = DEFAULT_OFFSET
        /**
         * The row count is the size of the shared list, so callers must notify the adapter after
         * changing worships.
         */
        override fun getItemCount(): Int {
            return worships.size
        }

        override fun onBindViewHolder(holder: WorshipViewHolder, position: Int) {
            // While not loading, the threshold moves to three past the deepest position bound
            // beyond it. Starting from 0, binding position 1 sets it to 4, position 2 leaves it,
            // and position 5 sets it to 8. While isLoading is true, it stays where it is.
            if (!isLoading && position > loadThreshold) {
                loadThreshold = position + 3
            }
            if (isLoading) {
                // Example: with 10 rows held, totalCount 25 and a threshold of 8, binding position
                // 3 (3 > 10 − 8) sends offset 10 with a second argument of 18.
                if (worships.size < totalCount && position > worships.size - loadThreshold) {
                    SocketClient.socket.emit(
                        "getWorshipRequested",
                        worships.size,
                        worships.size + loadThreshold,
                        searchText,
                        userMobile,
                        showFinished,
                        showOtherDefined,
                        showPayNotInserted
                    )
                    isLoading = false
                }
            }

            // Passes a threshold of 0, so the bar is sized and coloured at once, with no delay.
            setItemWidth(holder, worships[position].step, 0)

            bindRow(holder, worships[position], position)
        }

        // Title and state of the row; a tap opens its menu. Payments are entered at step 1, accepted at 2, published at 3.
        private fun bindRow(holder: WorshipViewHolder, worship: WorshipStep, position: Int) {
            val row = holder.row
            row.txFullName.text = MessageBuilder("عبادت " + worship.code + "  /   " + TextFormats.deceasedLabel(worship.jens) + worship.fullName)
            // Sets the empty string explicitly so a recycled holder does not keep the label from
            // an earlier row.
            row.txFinished.text = if (worship.finished) "پایان یافته" else ""
            row.panItemWorship.setOnClickListener { menuBar.showMenu(arrayListOf(position.toString())) }
            val screens = arrayOf(Factor::class.java, PayImporter::class.java, PayAcceptor::class.java, WorshipPublisher::class.java)
            arrayOf(row.btnFactor, row.btnInsertPayData, row.btnPayAccept, row.btnPublish).forEachIndexed { i, button ->
                button.isEnabled = i == 0 || i == worship.step
                button.alpha = if (button.isEnabled) 1f else 0.4f
                // Opens the screen at the same index in screens and passes the worship code as
                // "worshipCode".
                button.setOnClickListener {
                    startActivity(Intent(this@WorshipRequested, screens[i]).putExtra("worshipCode", worship.code))
                }
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorshipViewHolder {
            val view = ViewInflater.inflate(parent, "parent", R.layout.sample_c4_requested_worship, parent, false)
            // looks up each view of the item layout; a missing one ends in the exception below
            var id = R.id.btn_factor
            run {
                val btnFactor = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.btn_insertPayData
                val btnInsertPayData = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.btn_payAccept
                val btnPayAccept = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.btn_Publish
                val btnPublish = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.constraintLayout2
                val constraintLayout2 = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
                id = R.id.imageView_icon2
                val imageViewIcon2 = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
                id = R.id.panItemWorship
                val panItemWorship = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
                id = R.id.txFinished
                val txFinished = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.tx_FullName
                val txFullName = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.txRad
                val txRad = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                id = R.id.viewProgress
                val viewProgress = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
                // Returns from onCreateViewHolder itself, so the throw runs only after a failed
                // lookup.
                return WorshipViewHolder(
                    SampleC4RequestedWorshipBinding(
                        view as ConstraintLayout, btnFactor, btnInsertPayData, btnPayAccept,
                        btnPublish, constraintLayout2, imageViewIcon2, panItemWorship,
                        txFinished, txFullName, txRad, viewProgress
                    )
                )
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        /**
         * Keeps the whole binding as row, plus direct references to the views setItemWidth and the
         * publish action use.
         */
        inner class WorshipViewHolder(binding: SampleC4RequestedWorshipBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val row = binding
            val publishButton: TextView = binding.btnPublish
            val progressView: TextView = binding.viewProgress
            val itemLayout: ConstraintLayout = binding.constraintLayout2
        }

    }

    /**
     * Maps step to a cumulative width and a colour, then applies them to the row's progress view.
     * Steps outside 1 to 4 get width 0 and colour 0, which is fully transparent.
     */
    fun setItemWidth(holder: WorshipAdapter.WorshipViewHolder, step: Int, threshold: Long) {


        var color = 0
        val width = when (step) {
            1 -> {
                color = Color.rgb(228, 163, 181)
                firstWidth
            }

            2 -> {
                color = Color.rgb(216, 209, 160)
                secondWidth
            }

            3 -> {
                color = Color.rgb(163, 219, 228)
                thirdWidth
            }

            4 -> {
                color = Color.rgb(137, 221, 207)
                fourthWidth
            }

            else -> 0
        }

        val view = holder.progressView


        // With threshold 0, the width and background are applied synchronously during bind.
        if (threshold == 0L) {
            val lp = view.layoutParams as ConstraintLayout.LayoutParams
            lp.width = width
            view.layoutParams = lp
            ViewUtilsKt.setRoundedBackground(view, 5, color)
        } else {
            val updateViewWidthRunnable = ResizeViewRunnable(view, width, threshold)
            Handler(Looper.getMainLooper()).postDelayed(updateViewWidthRunnable, 500)
            mainHandler.postDelayed({ ViewUtilsKt.setRoundedBackground(holder.progressView, 5, color) }, 500 + threshold)
        }

        // A faint black (alpha 10 of 255) is reapplied to the row on every call, whatever the
        // step.
        val rowBackground = Color.argb(10, 0, 0, 0)
        ViewUtilsKt.setRoundedBackground(holder.itemLayout, 5, rowBackground)
    }

}
