/*
 * Wraps an inflated Toolbar, a centred title view and a logo image inside an AppBarLayout, and
 * styles them from XML attributes or later calls. The init block reads the styled attributes,
 * passes the colour and icon settings to applyToolbarStyle, then sets the title and logo.
 * applyToolbarStyle stores toolbarColor and iconColorList, which refreshStatusBarColor and
 * tintMenuTitles read later. Status bar visibility and appearance need a window, so they are
 * applied from an attach listener each time the view joins one.
 */
package pt.talrezo.library.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.AppBarLayout
import databinding.VVToolbarBinding
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.getWindowOrNull
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.isWindowFullScreen
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import resources.StyleableRes

/**
 * A custom Toolbar.
 *
 * It provides the ability to modify its color, as well as its content.
 *
 * @see [androidx.appcompat.widget.Toolbar]
 */
class VVToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views become children of the app bar.
     */
    private val binding: VVToolbarBinding = VVToolbarBinding.inflate(LayoutInflater.from(context), this)

    /** Retrieves the [Toolbar] this views contains.
     * @suppress
     * @see getToolbar
     */
    val toolbar: Toolbar = binding.vvToolbar
    /**
     * Used when XML gives no toolbarColor; refreshStatusBarColor reads it each time it runs.
     */
    private var toolbarColor = VVColor.Toolbar.TRANSPARENT
    /**
     * Read from XML in init and applied on every attach; updateStatusBarVisibility also writes it.
     */
    private var statusBarVisible = true
    /**
     * Captured while the properties initialise, before init, so it holds the AppBarLayout's own
     * elevation even after applyToolbarStyle sets elevation to zero.
     */
    private var defaultElevation: Float = elevation
    private var defaultOutlineProvider: ViewOutlineProvider? = outlineProvider
    private var iconColorList: ColorStateList? = null

    /**
     * When no icon colour was supplied, falls back to the white toolbar variant's text tint,
     * resolved again on every read.
     */
    private val iconColor: ColorStateList get() = iconColorList ?: VVColor.Toolbar.WHITE.getTextTint(context)

    /** Forces the toolbar to be gone instead of invisible when hidden in a full-screen window
     */
    var forceVisibilityGone = false

    init {
        // A generated id keeps the inner Toolbar distinct from any other view id in the hierarchy.
        binding.vvToolbar.id = View.generateViewId()
        binding.vvToolbar.setTitleCentered(true)

        withStyledAttributesDefStyle(context, attrs, StyleableRes.VVToolbar, defStyleAttr) {
            val toolbarNavigationIconDrawable = it.getDrawable(StyleableRes.VVToolbar_navigationIcon)
            val toolbarTitleColor = it.getColorStateList(StyleableRes.VVToolbar_titleColor)
            val toolbarNavigationIconColorFallback = it.getColorStateList(StyleableRes.VVToolbar_iconColor)
            // Null when the attribute is absent; the else branch then applies the TRANSPARENT
            // default held in the property, which the local of the same name shadows.
            val toolbarColor = it.getEnumAttribute(StyleableRes.VVToolbar_toolbarColor, VVColor.Toolbar.values())
            if (toolbarColor != null) {
                applyToolbarStyle(toolbarColor, toolbarNavigationIconDrawable, toolbarTitleColor, toolbarNavigationIconColorFallback)
            } else {
                applyToolbarStyle(this.toolbarColor, toolbarNavigationIconDrawable, toolbarTitleColor, toolbarNavigationIconColorFallback)
            }

            // A missing title attribute becomes an empty title rather than null.
            val toolbarTitle = it.getString(StyleableRes.VVToolbar_title) ?: ""
            setToolbarTitle(toolbarTitle)

            // ID_NULL is the default, so without a logo attribute setToolbarLogo hides the logo
            // view.
            val logoLayout = it.getResourceId(StyleableRes.VVToolbar_logo, ResourcesCompat.ID_NULL)
            setToolbarLogo(logoLayout)

            statusBarVisible = it.getBoolean(StyleableRes.VVToolbar_statusBarVisible, true)

            // The window is only reachable once attached, so visibility and bar appearance are
            // re-applied on every attach, using the latest statusBarVisible.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    updateStatusBarVisibility(statusBarVisible)
                    refreshStatusBarColor()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * @suppress
     * @see elevation
     */
    fun setEnabledElevation(enabled: Boolean) {
        // Restores the values captured at construction, undoing the zeroing that applyToolbarStyle
        // does for colours without a coloured background.
        elevation = if (enabled) defaultElevation else 0f
        outlineProvider = if (enabled) defaultOutlineProvider else null
    }

    /**
     * @suppress
     * @see toolbar.navigationIcon
     */
    fun setNavigationIconColor(color: ColorStateList) {
        // Does nothing if no navigation icon has been set yet.
        binding.vvToolbar.navigationIcon?.setTintList(color)
    }

    /**
     * @suppress
     * @see toolbar.navigationIcon
     */
    fun setNavigationOnClickListener(listener: () -> Unit) {
        binding.vvToolbar.setNavigationOnClickListener { listener.invoke() }
    }

    /**
     * @suppress
     * @see background
     */
    fun setToolbarBackground(drawable: Drawable) {
        background = drawable
    }

    /**
     * @suppress
     * @see toolbarLogo
     */
    fun setToolbarLogo(@DrawableRes resId: Int) {
        // ID_NULL hides the logo with gone, so it takes no space; any other id loads the image and
        // shows it.
        if (resId != ResourcesCompat.ID_NULL) {
            binding.toolbarLogo.setImageResource(resId)
            binding.toolbarLogo.show()
        } else binding.toolbarLogo.gone()
    }

    /**
     * @suppress
     * @see toolbarTitle
     */
    fun setToolbarTitle(text: String) {
        binding.toolbarTitle.text = text
    }

    /** Changes the text's color of the title
     * @suppress
     * @see toolbarTitle
     */
    fun setToolbarTitleColor(color: ColorStateList) {
        binding.toolbarTitle.setTextColor(color)
    }

    /**
     * @suppress
     * @see toolbar.navigationIcon
     */
    fun setNavigationIconColor(@ColorInt color: Int) {
        binding.vvToolbar.navigationIcon?.setTint(color)
    }

    /** Changes the text's color of the title
     * @suppress
     * @see toolbarTitle */
    fun setToolbarTitleColor(@ColorInt color: Int) {
        binding.toolbarTitle.setTextColor(color)
    }

    /**
     * @suppress
     * @see toolbar.logo
     * @see toolbar.title
     * @see toolbar.navigationIcon
     * @see background
     */
    fun applyToolbarStyle(
        color: VVColor.Toolbar,
        navigationIcon: Drawable? = null,
        titleColor: ColorStateList? = null,
        navigationIconColor: ColorStateList? = null
    ) {
        // Both fields are stored before refreshStatusBarColor so that it and later iconColor reads
        // see the new style.
        toolbarColor = color
        iconColorList = navigationIconColor
        refreshStatusBarColor()
        setToolbarBackground(color.getBackground(context))

        // Without an explicit title colour, the title uses the colour's icon tint.
        setToolbarTitleColor(titleColor ?: color.getIconTint(context))

        // Colours without a coloured background drop the shadow, so the bar draws flat.
        if (!color.hasColoredBackground()) {
            elevation = 0f
            outlineProvider = null
        }
        navigationIcon?.let {
            // Tinted with iconColor, so a null navigationIconColor yields the white fallback tint.
            DrawableCompat.setTintList(it, iconColor)
            binding.vvToolbar.navigationIcon = it
        }
    }

    /**
     * Shows or hides this toolbar
     * @suppress
     * @see VVToolbar.show
     */
    fun updateStatusBarVisibility(visible: Boolean) {
        // Stored so the next attach re-applies the same state.
        statusBarVisible = visible
        if (visible) {
            show()
            binding.vvToolbar.show()
        } else {
            val window = this.getWindowOrNull()
            // Hiding has three outcomes. Visible shows both views. Hidden in a full-screen window
            // without forceVisibilityGone makes the bar invisible, so it keeps its space. Any
            // other hidden case makes it gone. The inner Toolbar is gone in both hidden cases.
            if (window?.isWindowFullScreen() == true && forceVisibilityGone.not()) {
                // In full-screen windows the toolbar keeps its space
                invisible()
            } else {
                gone()
            }
            binding.vvToolbar.gone()
        }
    }

    /** Sets the provided menuItem's corresponding colors.
     * @suppress
     * @see MenuItem
     */
    fun tintMenuTitles(menu: Menu) {
        // Every item's title gets one span over its whole length in iconColor's default colour.
        // With three items, indices 0 to 2 are rewritten.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val spannable = SpannableString(menuItem.title)
            spannable.setSpan(ForegroundColorSpan(iconColor.defaultColor), 0, spannable.length, 0)
            menuItem.title = spannable
        }
    }

    // Updates the window's system bar appearance for the current toolbar color
    private fun refreshStatusBarColor() {
        // No-op when the view has no window, for example before attach.
        getWindowOrNull()?.let {
            // Receives whether the current toolbar colour is transparent.
            WindowCompat.getInsetsController(it, binding.root)?.d(toolbarColor.isTransparent())
        }
    }
}
