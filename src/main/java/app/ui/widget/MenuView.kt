/*
 * Builds a popup menu laid over a ConstraintLayout. MenuBuilder gathers items and style settings;
 * build() styles the menu bar, attaches a RecyclerView adapter that reads the builder's item list,
 * and adds the MenuView to root so it fills it. MenuView then controls what is shown: showMenu
 * stores the tags and fades the backdrop in over 200 ms, disableTaggedItems dims and disables rows
 * by tag, and hideMenu re-enables every row and fades out over 100 ms. Each row view carries its
 * item's tag, which is how disabling finds it.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ViewUtilsKt.fadeViewWithDuration
import app.keyboard.ViewUtilsKt.setRoundedBackground
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickRouter
import app.ui.listeners.ViewClickDispatcher
import com.tornevo.somos.R
import com.tornevo.somos.activity.a_main.MainBaseActivity
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * A full-size overlay whose inflated root is the dark backdrop; the menu bar and its list sit
 * inside that root.
 */
class MenuView(context: Context): ConstraintLayout(context) {
    companion object {
        /**
         * Elevation in dp given to the menu bar unless the builder changes it; 0 dp means no
         * shadow.
         */
        const val DEFAULT_ELEVATION = 0
    }
    val binding: app.databinding.MenuBinding
    @JvmField
    val animDuration: Long = 100
    @JvmField
    var showing = false
    /**
     * Only showMenu assigns this; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tags: ArrayList<String>

    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.mi_menu, this, false)
        addView(root)
        val blurView = root.findViewById<BlurView>(R.id.blurView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.blurView))
        val constrainLayoutMenuBar = root.findViewById<ConstraintLayout>(R.id.constrainLayoutMenuBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.constrainLayoutMenuBar))
        // The inflated root is itself the backdrop, so mi_menu must have a ConstraintLayout root;
        // it goes into the binding twice.
        val darkLayout = root as ConstraintLayout
        val recyclerViewMenuItem = root.findViewById<RecyclerView>(R.id.recyclerViewMenuItem)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerViewMenuItem))
        binding = app.databinding.MenuBinding(
            darkLayout,
            blurView,
            constrainLayoutMenuBar,
            darkLayout,
            recyclerViewMenuItem
        )
    }

    interface ItemSelectListener {
        fun onSelect(tag: String, items: ArrayList<String>)
    }

    interface MenuMarker

    /**
     * Needs build() to have run, because the adapter is read with !!. Before fading, each row is
     * set back to enabled and fully opaque, which undoes disableTaggedItems. Every position needs
     * a bound holder, since the lookup is cast to a non-null type.
     */
    fun hideMenu() {
        val recyclerView = binding.recyclerViewMenuItem
        val adapter = recyclerView.adapter
        val iMax = adapter!!.itemCount
        for (i in 0 until iMax) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) as MenuBuilder.MenuAdapter.MenuViewHolder
            viewHolder.itemRoot.isEnabled = true
            viewHolder.itemRoot.alpha = 1f
        }
        fadeViewWithDuration(binding.darkLayout, false, animDuration)
        showing = false
    }

    /**
     * Does nothing when disable is false; only hideMenu re-enables rows. A row matches when its
     * root view's tag, set from the item tag in onBindViewHolder, is among tagItem; for example,
     * tags "a" and "b" turn those rows to alpha 0.6 and disable them. Like hideMenu, it needs a
     * bound holder for each position.
     */
    fun disableTaggedItems(disable: Boolean, vararg tagItem: String) {
        if (disable) {
            val recyclerView = binding.recyclerViewMenuItem
            val adapter = recyclerView.adapter
            val iMax = adapter!!.itemCount
            for (i in 0 until iMax) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(i) as MenuBuilder.MenuAdapter.MenuViewHolder
                if (tagItem.contains(viewHolder.itemRoot.tag.toString())) {
                    viewHolder.itemRoot.alpha = 0.6f
                    viewHolder.itemRoot.isEnabled = false
                }
            }
        }
    }

    /**
     * Keeps the given list itself, not a copy, then fades in over 2 × 100 = 200 ms.
     */
    fun showMenu(tags: ArrayList<String>) {
        this.tags = tags
        fadeViewWithDuration(binding.darkLayout, true, animDuration * 2)
        showing = true
    }

    /**
     * Creates its MenuView when constructed, so one builder yields one menu. build() adds that
     * view to root, and a second build() would add a view that already has a parent, which Android
     * rejects.
     */
    class MenuBuilder(val root: ConstraintLayout) {
        val context = root.context
        @JvmField
        var showDividers = true
        @JvmField
        var blurMode = 1
        @JvmField
        val menu: MenuView = MenuView(context)
        @JvmField
        var backgroundColor =
            Color.rgb(245, 245, 245)
        @JvmField
        val handler: Handler = Handler(Looper.getMainLooper())
        var borderWidth = 5
        @JvmField
        var topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            MainBaseActivity.activity.resources.displayMetrics
        ).toInt()

        //region Style properties
        @JvmField
        var verticalBias = 0.5f
        @JvmField
        var horizontalBias = 0.5f
        @JvmField
        var blurPercent = 50
        @JvmField
        var dimPercent = 40
        @JvmField
        var elevation = DEFAULT_ELEVATION
        /**
         * Null makes the bar wrap its content; otherwise it is a 0–1 share of the width.
         */
        var widthFraction: Float? = null
        /**
         * Applied to every row's name in onBindViewHolder. The typeface is used only when
         * non-null, with boldText choosing bold; a per-item titleTextColor overrides textColor.
         */
        var typeface: Typeface? = null
        var boldText = false
        var textColor: Int? = null
        //endregion

        val items: ArrayList<MenuBarItem> = arrayListOf()
        @JvmField
        var listener: MenuMarker? = null
        @JvmField
        var itemListener: ItemSelectListener? = null

        companion object {
            @JvmStatic
            fun applyDefaultStyle(builder: MenuBuilder, typeface: Typeface?) {
                val defaultTextColor = Color.rgb(92, 92, 92)
                builder.apply {
                    this.typeface = typeface
                    textColor = defaultTextColor
                    boldText = false
                }
            }

            // Java forms of the Kotlin default-argument calls; the mask only marks the defaulted trailing arguments.
            @JvmStatic
            fun addSimpleItem(builder: MenuBuilder, tag: String, name: String, titleTextColor: Int?, information: String?, iconResourcesId: Int?, mask: Int) =
                builder.addSimpleItem(tag, name, titleTextColor, information, iconResourcesId)

            @JvmStatic
            fun addOptionalItem(builder: MenuBuilder, condition: Boolean, tag: String, name: String, information: String?, iconResourcesId: Int?, mask: Int) =
                builder.addOptionalItem(condition, tag, name, information, iconResourcesId)
        }

        /**
         * Adds a plain row with no switch; the remaining flags take addItem's defaults.
         */
        fun addSimpleItem(tag: String, name: String, titleTextColor: Int? = null, information: String? = null, iconResourcesId: Int? = null) =
            addItem(tag, name, titleTextColor, information, iconResourcesId)

        /**
         * Reorders its arguments into addConditionalItem's positional order and always passes null
         * for the title colour.
         */
        fun addOptionalItem(condition: Boolean, tag: String, name: String, information: String? = null, iconResourcesId: Int? = null) =
            addConditionalItem(null, iconResourcesId, tag, name, information, condition)


        /**
         * Appends in call order, which is the order rows appear. Duplicate tags are kept, and
         * disableTaggedItems then affects every row with that tag.
         */
        fun addItem(
            tag: String, name: String,
            titleTextColor: Int? = null,
            information: String? = null,
            iconResourcesId: Int? = null,
            hasToggleButton: Boolean = false,
            isCheck: Boolean = false
        ) {
            items += MenuBarItem(
                tag,
                name,
                titleTextColor,
                information,
                iconResourcesId,
                hasToggleButton,
                isCheck
            )
        }

        /**
         * Like addItem, but appends only when condition is true, so optional rows can be listed
         * inline.
         */
        fun addConditionalItem(
            titleTextColor: Int? = null,
            iconResourcesId: Int? = null,
            tag: String,
            name: String,
            information: String? = null,
            condition: Boolean,
            hasToggleButton: Boolean = false,
            isCheck: Boolean = false
        ) {
            if (condition) {
                items += MenuBarItem(
                    tag,
                    name,
                    titleTextColor,
                    information,
                    iconResourcesId,
                    hasToggleButton,
                    isCheck
                )
            }
        }

        /**
         * Takes dp, like the default: 8 becomes 16 px at density 2. Holders created before this
         * call keep the old margin, because each holder reads the value only when it is
         * constructed.
         */
        fun setTopMargin(margin: Int) {
            topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                margin.toFloat(),
                MainBaseActivity.activity.resources.displayMetrics
            ).toInt()
        }


        /**
         * 75 gives 0.75; without this call the bar wraps its content.
         */
        fun setWidthPercent(percent: Int) {
            widthFraction = percent.toFloat() / 100f
        }

        fun build(): MenuView {
            // Mode 1 tints the backdrop with dimPercent and hides the blur view; mode 2 clears the
            // tint and blurs root with a radius taken from blurPercent.
            when (blurMode) {
                1 -> {
                    val dimColor = Color.argb((255f * (dimPercent / 100f)).toInt(), 0, 0, 0)
                    menu.binding.darkLayout.setBackgroundColor(dimColor)
                    menu.binding.blurView.visibility = View.INVISIBLE
                }
                2 -> {
                    menu.binding.darkLayout.setBackgroundColor(Color.argb(0, 0, 0, 0))
                    val blurAmount = 25f * (blurPercent / 100f)
                    menu.binding.blurView.setupWith(
                        root,
                        RenderScriptBlur(context)
                    ).let {
                        // Each blurred frame is drawn over the window background, so transparent
                        // parts of root show that background.
                        it.setFrameClearDrawable(MainBaseActivity.activity.window.decorView.background)
                        it.setBlurRadius(blurAmount)
                        it.setOverlayColor(Color.argb(150, 0, 0, 0))
                    }
                }

            }
            with(menu.binding.constrainLayoutMenuBar) {
                setRoundedBackground(this, borderWidth, backgroundColor)
                elevation = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    this@MenuBuilder.elevation.toFloat(),
                    MainBaseActivity.activity.resources.displayMetrics
                )
                // The params are assigned back at the end of this block, which is what applies the
                // bias and width.
                val parameters = layoutParams as ConstraintLayout.LayoutParams
                parameters.horizontalBias = horizontalBias
                parameters.verticalBias = verticalBias
                val fraction = widthFraction
                // With no width fraction the bar sizes to its content. Otherwise the fraction
                // applies only if the bar's layout width is MATCH_CONSTRAINT.
                if (fraction == null) {
                    parameters.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                } else {
                    parameters.matchConstraintPercentWidth = fraction
                }
                layoutParams = parameters
            }

            // Taps on the backdrop go to a listener built with this builder.
            menu.binding.darkLayout.setOnClickListener(
                ViewClickDispatcher(
                    14, this
                )
            )
            menu.binding.recyclerViewMenuItem.layoutManager = LinearLayoutManager(context)
            // The adapter is an inner class that reads this builder's items list directly, not a
            // copy.
            menu.binding.recyclerViewMenuItem.adapter = MenuAdapter()
            // MATCH_CONSTRAINT with 100% width and height, pinned to every parent edge, makes the
            // menu fill root.
            menu.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                matchConstraintPercentWidth = 1f
                matchConstraintPercentHeight = 1f
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            root.addView(menu)
            return menu
        }

        inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

            override fun getItemCount(): Int {
                // Counts the builder's live list, so the row count follows its current size.
                return items.size
            }

            override fun onBindViewHolder(
                holder: MenuViewHolder,
                position: Int
            ) {
                val builder = this@MenuBuilder
                val items = builder.items
                // This tag is how disableTaggedItems later finds the row.
                holder.itemRoot.tag = items[position].tag

                holder.name.text = items[position].name
                // The enabled state comes from the item, but hideMenu sets every row enabled again
                // regardless.
                holder.itemRoot.isEnabled = items[position].isEnable

                with(holder.information) {
                    // Rows without information hide the second line with GONE, so it takes no
                    // space.
                    if (items[position].information != null) {
                        text = items[position].information
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }

                // Toggle rows send both the switch change and the row click to listeners built
                // with the holder; plain rows send clicks to a listener built with the builder.
                if (items[position].hasToggleButton) {
                    holder.switch.visibility = View.VISIBLE
                    holder.switch.isChecked = items[position].isCheck
                    holder.switch.setOnCheckedChangeListener(
                        FilterCheckListener(
                            builder,
                            holder
                        )
                    )
                    holder.itemRoot.setOnClickListener(
                        ClickRouter(18, holder)
                    )
                } else {
                    holder.switch.visibility = View.GONE
                    holder.itemRoot.setOnClickListener(
                        ClickDispatcher(19, builder)
                    )
                }
                // INVISIBLE keeps the divider's space in the row.
                if (position == items.size - 1 || !builder.showDividers) {
                    holder.divider.visibility = View.INVISIBLE
                }
                if (items[position].iconResourcesId != null) {
                    holder.icon.visibility = View.VISIBLE
                    // The value was checked for null just above; it is set as the icon's
                    // background, not its image.
                    holder.icon.setBackgroundResource(items[position].iconResourcesId!!)
                } else {
                    holder.icon.visibility = View.GONE
                }
                val typeface = builder.typeface
                if (typeface != null) {
                    if (builder.boldText) {
                        holder.name.setTypeface(typeface, Typeface.BOLD)
                    } else {
                        holder.name.setTypeface(typeface)
                    }
                }
                val textColor = builder.textColor
                if (textColor != null) {
                    holder.name.setTextColor(textColor)
                }
                // Applied after the builder colour so the per-item colour wins; a grey builder
                // colour and a red item colour gives red.
                val localTextColor = items[position].titleTextColor
                if (localTextColor != null) {
                    holder.name.setTextColor(localTextColor)
                }
            }

            /**
             * Each row's root must be a ConstraintLayout and appears twice in the binding; a
             * missing child fails with its resource name.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sample_menubar_item, parent, false)
                val dividerMenuBar = view.findViewById<View>(R.id.divider_menuBar)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider_menuBar))
                val imageView = view.findViewById<ImageView>(R.id.imageView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
                val panItem = view as ConstraintLayout
                val switchItemMenu = view.findViewById<SwitchCompat>(R.id.switchItemMenu)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchItemMenu))
                val textViewInformation = view.findViewById<TextView>(R.id.textView_Information)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView_Information))
                val textViewName = view.findViewById<TextView>(R.id.textView_Name)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView_Name))
                return MenuViewHolder(
                    app.databinding.MenuItemBinding(
                        panItem,
                        dividerMenuBar,
                        imageView,
                        panItem,
                        switchItemMenu,
                        textViewInformation,
                        textViewName
                    )
                )
            }

            /**
             * Nested inside the adapter and builder so it can read the builder's topMargin when it
             * is created.
             */
            inner class MenuViewHolder(binding: app.databinding.MenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
                @JvmField
                val itemRoot: ConstraintLayout = binding.panItem
                val name: TextView = binding.textViewName
                val icon: ImageView = binding.imageView
                val switch: SwitchCompat = binding.switchItemMenu
                val information: TextView = binding.textViewInformation
                val divider: View = binding.dividerMenuBar

                init {
                    // The name and divider get the same top margin, which takes effect when
                    // layoutParams is assigned back.
                    with(name.layoutParams as ConstraintLayout.LayoutParams) {
                        topMargin = this@MenuBuilder.topMargin
                        name.layoutParams = this
                    }
                    with(divider.layoutParams as ConstraintLayout.LayoutParams) {
                        topMargin = this@MenuBuilder.topMargin
                        divider.layoutParams = this
                    }
                }
            }
        }
    }

}
