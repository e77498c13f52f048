/*
 * Operator home screen. onCreate inflates the binding, then initViews builds three overlays: an
 * alert explaining who may edit profile data, a contact-the-manager chat selector, and a popup
 * menu. It also wires the screen's buttons. The four worship buttons emit "isExistDoingItem" on
 * the shared socket with userMobile and a kind number. setupViews listens for the
 * "onExistItemDoing" reply and hands it to DispatchTask mode 5 on the UI thread.
 */
package com.tornevo.somos.activity.d_operators.d1_menu

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.keyboard.ViewUtilsKt.setColoredText
import app.socket.SocketClient
import app.ui.widget.AlertView
import app.ui.widget.ChatSelectorView
import app.ui.widget.MenuView
import app.layout.compat.DispatchTask
import app.widget.compat.MenuActionHandler
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickRouter
import app.ui.listeners.ViewClickDispatcher
import com.tornevo.somos.App
import com.tornevo.somos.activity.a_main.MainBaseActivity
import com.tornevo.somos.databinding.ActivityD1OperatorMenuBinding
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.launch

class OperatorMenu : MainBaseActivity() {
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bi: ActivityD1OperatorMenuBinding
    /**
     * Null until initViews builds the overlay.
     */
    var editInfoOverlay: AlertView? = null
    var menuView: MenuView? = null
    var chatSelector: ChatSelectorView? = null

    // Worship kinds of "isExistDoingItem": 1 daily prayers, 2 ayat prayers, 3 fasting, 4 Quran.
    private val NamazRooz = 1
    private val Quran = 4
    /**
     * Each listener made here emits with its own kind; the answer comes back through the
     * onExistItemDoing handler in setupViews.
     */
    private fun worshipListener(kind: Int) = View.OnClickListener { SocketClient.socket.emit("isExistDoingItem", userMobile, kind) }
    /**
     * Built once when the activity is constructed, unlike the listeners created inside initViews.
     */
    private val namazAyatListener = worshipListener(2)
    private fun openRoozeh() = SocketClient.socket.emit("isExistDoingItem", userMobile, 3)
    /**
     * Runs action 6 as if btnMali had been clicked. It reads bi, so it works only after onCreate.
     */
    private fun openMali() = ActionClickListener(6, this).onClick(bi.btnMali)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupLayout receives its root view.
        bi = ActivityD1OperatorMenuBinding.inflate(layoutInflater)
        setupLayout(bi.root, true)
    }

    override fun initViews() {
        // The toolbar title embeds userFullName in parentheses.
        bi.txToolbar.text = "نرم افزار عهـــد ($userFullName)"

        val alertBuilder = AlertView.AlertBuilder(bi.root, this)
        alertBuilder.enableBlur(50)
        alertBuilder.setTitle("ویرایش اطلاعات کاربری")
        alertBuilder.setWidthPercent(90)
        alertBuilder.setPosition(50)
        // The message tells the operator that identity and bank details can only be changed by the
        // senior manager.
        alertBuilder.message = "ویرایش اطلاعات +/هویتی و یا بانکی/+ فقط توسط +#مدیر اول (ارشد)+# امکان پذیر است. در صورت نیاز به اصلاح این اطلاعات، با مدیر ارشد ارتباط برقرار نمائید"
        editInfoOverlay = alertBuilder.build()

        val chatBuilder = ChatSelectorView.ChatSelectorConfig(bi.root, this)
        // Blur mode 2 blurs the background; the overlay layout is the builder's own root.
        chatBuilder.blurMode = 2
        chatBuilder.blurPercent = 50
        val chatRoot = chatBuilder.root
        chatBuilder.overlayLayout = chatRoot
        // 50 / 100F is 0.5, which centres the card horizontally; the vertical anchor reuses the
        // same value.
        chatBuilder.anchorX = 50 / 100F
        chatBuilder.anchorY = chatBuilder.anchorX
        val chatSelectorMi = chatBuilder.chatSelectorView
        chatSelectorMi.bi.txTitle.visibility = View.VISIBLE
        chatBuilder.title = "ارتباط با مدیر"
        chatBuilder.widthFraction = 80 / 100F
        chatSelectorMi.bi.btnCall.visibility = View.VISIBLE
        chatSelectorMi.bi.btnSms.visibility = View.VISIBLE
        chatBuilder.phoneNumber = "09000000000"
        chatSelectorMi.bi.btnMessenger.visibility = View.VISIBLE
        chatBuilder.messengerNumber = "09000000000"

        // The card copies the builder's placement: biases of 0.5, and 80 / 100F gives 0.8 of the
        // parent width.
        val cardParams = chatSelectorMi.bi.card.layoutParams as ConstraintLayout.LayoutParams
        cardParams.horizontalBias = chatBuilder.anchorX
        cardParams.verticalBias = chatBuilder.anchorY
        cardParams.matchConstraintPercentWidth = chatBuilder.widthFraction
        val chatBinding = chatSelectorMi.bi
        chatBinding.card.layoutParams = cardParams
        val blurType = chatBuilder.blurMode
        val blurView = chatBinding.blurView
        val dimView = chatBinding.dimView
        val activity = chatBuilder.activity
        val dimPercent = chatBuilder.dimPercent
        // Type 1 only dims the background, type 2 blurs it
        if (blurType == 1) {
            // A dimPercent of 50 gives alpha (0.5 × 255).toInt() = 127.
            dimView.setBackgroundColor(Color.argb((dimPercent / 100F * 255).toInt(), 0, 0, 0))
            blurView.visibility = View.INVISIBLE
        } else if (blurType == 2) {
            // A transparent dim view leaves the darkening to the blur overlay colour.
            dimView.setBackgroundColor(Color.argb(0, 0, 0, 0))
            // blurRoot is chatRoot, set as the overlay layout above.
            val blurRoot = chatBuilder.overlayLayout
            // A blurPercent of 50 gives a radius of 12.5. The window background is used to clear
            // each frame before the content is blurred.
            blurView.setupWith(blurRoot, RenderScriptBlur(chatBuilder.context))
                .setFrameClearDrawable(activity.window.decorView.background)
                .setBlurRadius(chatBuilder.blurPercent / 100F * 25F)
                .setOverlayColor(Color.argb((dimPercent / 100F * 255).toInt(), 0, 0, 0))
        }
        // 0 dp converts to 0 px, so the card casts no shadow.
        val elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, activity.resources.displayMetrics)
        chatBinding.card.elevation = elevation
        // Taps on the dim area, call, SMS and messenger each go through a different dispatcher
        // class and code, all given chatBuilder.
        dimView.setOnClickListener(ClickDispatcher(18, chatBuilder))
        setColoredText(chatSelectorMi.bi.txTitle, chatBuilder.title)
        chatBinding.btnCall.setOnClickListener(ActionClickListener(9, chatBuilder))
        chatBinding.btnSms.setOnClickListener(ClickRouter(17, chatBuilder))
        chatBinding.btnMessenger.setOnClickListener(ViewClickDispatcher(13, chatBuilder))
        val chatParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        chatParams.leftToLeft = chatRoot.left
        chatParams.rightToRight = chatRoot.right
        chatParams.bottomToBottom = chatRoot.bottom
        chatParams.topToTop = chatRoot.top
        chatParams.verticalBias = 0.5F
        chatParams.horizontalBias = 0.5F
        // The selector fills its parent with centred biases before it is added to chatRoot and
        // kept in chatSelector.
        chatSelectorMi.layoutParams = chatParams
        chatRoot.addView(chatSelectorMi)
        chatSelector = chatSelectorMi

        val menuBuilder = MenuView.MenuBuilder(bi.root)
        menuBuilder.blurMode = 2
        menuBuilder.dimPercent = 50
        // The menu takes 70% of the width and sits near the top-left, at biases 0.1 vertically and
        // 0.05 horizontally.
        menuBuilder.setWidthPercent(70)
        menuBuilder.verticalBias = 10 / 100F
        menuBuilder.horizontalBias = 5 / 100F
        menuBuilder.addSimpleItem("nerkhName", "مشاهده نرخ نامه")
        menuBuilder.addSimpleItem("editProfile", "ویرایش اطلاعات هویتی/بانکی")
        menuBuilder.addSimpleItem("chat", "ارتباط با مدیر ارشد")
        // Keys must match the ones given to addSimpleItem; MenuActionHandler's OperatorMenu branch handles them.
        menuBuilder.itemListener = MenuActionHandler(0, this)
        menuView = menuBuilder.build()

        bi.btnMoreItem.setOnClickListener(ClickDispatcher(9, this))
        bi.btnKanal.setOnClickListener(ViewClickDispatcher(8, this))
        bi.btnNamazYom.setOnClickListener(worshipListener(NamazRooz))
        bi.btnNamazAyat.setOnClickListener(namazAyatListener)
        // The fasting and financial actions are launched as coroutines on App.scope rather than
        // run directly in the click listener.
        bi.btnRoozeh.setOnClickListener { App.scope.launch { openRoozeh() } }
        bi.btnQuran.setOnClickListener(worshipListener(Quran))
        bi.btnMali.setOnClickListener { App.scope.launch { openMali() } }
    }

    override fun setupViews() {
        socketEvents.add("onExistItemDoing")
        SocketClient.socket.on("onExistItemDoing") {
            // The reply of a worship-type button: its unfinished part, else the channel (DispatchTask 5).
            runOnUiThread(DispatchTask(it, 5, this@OperatorMenu))
        }
    }
}
