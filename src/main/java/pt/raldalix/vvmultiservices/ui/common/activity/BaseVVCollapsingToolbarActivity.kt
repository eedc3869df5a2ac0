/*
 * Builds a collapsing-toolbar screen from a shared base binding plus optional header, content and
 * sticky-footer bindings that subclasses supply through the three inflater functions. A subclass
 * calls setLayout, and each non-null resource inflates its binding and adds its root to the
 * matching frame. As the app bar scrolls, onOffsetChanged fades the header and blends the
 * navigation icon, title and menu colors between the expanded colors loaded in onCreate and one
 * collapsed color. When a footer exists, the content gets bottom padding equal to the footer's
 * measured height.
 */
package pt.raldalix.vvmultiservices.ui.common.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.extension.tintMenuIcons
import pt.raldalix.vvmultiservices.databinding.ActivityVvCollapsingToolbarBaseBinding
import presentation.ActivityPresenter
import presentation.ActivityViewStateRenderer
import util.AppBarUtils

abstract class BaseVVCollapsingToolbarActivity<
        VIEW : ActivityViewStateRenderer<*>,
        PRESENTER : ActivityPresenter<VIEW, *>,
        HEADER_VIEW_BINDING : ViewBinding,
        CONTENT_VIEW_BINDING : ViewBinding,
        FOOTER_VIEW_BINDING : ViewBinding>(
) : BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivityVvCollapsingToolbarBaseBinding>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Stay 0 until onCreate loads them from resources, so offset changes before that would blend
     * zeros.
     */
    private var expandedNavigationIconColor: Int = 0
    private var expandedTitleColor: Int = 0
    private var expandedMenuColor: Int = 0
    private var collapsedColor: Int = 0

    /**
     * Only checked for null to decide whether a section is inflated; the layout itself comes from
     * the matching inflater function.
     */
    private var headerLayoutRes: Int? = null
    private var contentLayoutRes: Int? = null
    private var footerLayoutRes: Int? = null
    /**
     * Last footer height applied as content padding, kept so padding is reset only when the height
     * really changes.
     */
    private var footerHeight: Int = 0

    /**
     * Optional; until setMenu is called, offset changes tint the navigation icon and title but no
     * menu icons.
     */
    private var menu: Menu? = null

    /**
     * Null until setLayout inflates the section, and cleared again in onDestroy to drop references
     * to the views.
     */
    private var headerBinding: HEADER_VIEW_BINDING? = null
    private var contentBinding: CONTENT_VIEW_BINDING? = null
    private var footerBinding: FOOTER_VIEW_BINDING? = null

    /**
     * Applies the toolbar color to both the activity toolbar and the header toolbar style, with an
     * optional logo.
     */
    protected fun initToolbar(
        color: VVColor.Toolbar = VVColor.Toolbar.TRANSPARENT,
        logo: Drawable? = null
    ) {
        setToolbarColor(color)

        viewBinding.tbHeader.setStyle(color, logo)

        // Remove elevation to disable shadow in collapsing toolbar
        viewBinding.ctlHeader.outlineProvider = null
        viewBinding.ablHeader.outlineProvider = null
        viewBinding.tbHeader.outlineProvider = null
    }

    private fun inflateHeader() {
        // The resource value is ignored inside the block; headerBindingInflater decides what is
        // inflated.
        headerLayoutRes?.let {
            headerBinding = headerBindingInflater()(layoutInflater)
            viewBinding.flHeader.addView(requireNotNull(headerBinding).root)
        }
    }

    private fun inflateContent() {
        contentLayoutRes?.let {
            contentBinding = contentBindingInflater()(layoutInflater)
            viewBinding.flContent.addView(requireNotNull(contentBinding).root)
        }
    }

    private fun inflateFooter() {
        footerLayoutRes?.let {
            footerBinding = footerBindingInflater()(layoutInflater)
            viewBinding.flFooterSticky.addView(requireNotNull(footerBinding).root)
            // The footer's height is known only after layout, so the content padding is updated
            // from this listener.
            viewBinding.flFooterSticky.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Reapplies padding only on a real change, e.g. a footer measured at 120
                        // px gives the content 120 px of bottom padding once, not on every layout
                        // pass.
                        if (footerHeight != viewBinding.flFooterSticky.height) {
                            footerHeight = viewBinding.flFooterSticky.height
                            viewBinding.flContent.setPadding(0, 0, 0, footerHeight)
                        }
                    }
                }
            )
        } ?: kotlin.run {
            viewBinding.flFooterSticky.setVisible(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbHeader)
        setCoordinatorLayout(viewBinding.clCollapsingToolbar)

        // All three expanded colors and the collapsed color are read once here and reused on every
        // offset change.
        expandedNavigationIconColor = ContextCompat.getColor(this, R.color.vv_grey_5)
        expandedTitleColor = ContextCompat.getColor(this, R.color.vv_green_1)
        expandedMenuColor = ContextCompat.getColor(this, R.color.vv_grey_5)
        collapsedColor = ContextCompat.getColor(this, R.color.vv_white)
    }

    /**
     * The app bar call runs before super.onDestroy, and the bindings are cleared after it.
     */
    override fun onDestroy() {
        viewBinding.ablHeader.v(this)
        super.onDestroy()
        headerBinding = null
        contentBinding = null
        footerBinding = null
    }

    override fun onStart() {
        super.onStart()
        viewBinding.ablHeader.d(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // One percentage drives every blended color and the header alpha, so all of them move
        // together.
        val percentVisible = AppBarUtils.getVisiblePercentage(appBarLayout, verticalOffset)

        val navigationIconColor = AppBarUtils.blendColors(
            expandedNavigationIconColor,
            collapsedColor,
            percentVisible
        )

        val titleColor = AppBarUtils.blendColors(
            expandedTitleColor,
            collapsedColor,
            percentVisible
        )

        val menuColor = AppBarUtils.blendColors(
            expandedMenuColor,
            collapsedColor,
            percentVisible
        )

        // The header fades with the same value, e.g. 0.5 leaves it half transparent and 0 hides
        // it.
        viewBinding.flHeader.alpha = percentVisible

        applyToolbarColors(
            navigationIconColor = navigationIconColor,
            titleColor = titleColor,
            menuColor = menuColor
        )

        // True only below a quarter, e.g. 0.2 gives true and 0.25 or 0.6 give false.
        val isLightStatusBar = percentVisible < 0.25

        val windowInsetsController = WindowCompat.getInsetsController(window, viewBinding.root)

        windowInsetsController.d(isLightStatusBar)
    }

    private fun applyToolbarColors(
        navigationIconColor: Int,
        titleColor: Int,
        menuColor: Int,
    ) {
        viewBinding.tbHeader.setNavigationIconColor(navigationIconColor)
        viewBinding.tbHeader.setToolbarTitleColor(titleColor)
        // Skipped when no menu was handed over through setMenu.
        menu?.tintMenuIcons(menuColor)
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityVvCollapsingToolbarBaseBinding =
        ActivityVvCollapsingToolbarBaseBinding::inflate

    /**
     * Stores the three resources and inflates at once, so the base viewBinding must already exist
     * when this is called.
     */
    protected fun setLayout(
        headerLayoutRes: Int?,
        contentLayoutRes: Int?,
        footerLayoutRes: Int? = null
    ) {
        this.headerLayoutRes = headerLayoutRes
        this.contentLayoutRes = contentLayoutRes
        this.footerLayoutRes = footerLayoutRes

        inflateViews()
    }

    protected fun setMenu(menu: Menu?) {
        this.menu = menu
    }

    private fun inflateViews() {
        inflateHeader()
        inflateContent()
        inflateFooter()
    }

    /**
     * Only valid after setLayout was given a non-null header resource; the same holds for the
     * content and footer getters.
     */
    protected fun getHeaderBinding(): HEADER_VIEW_BINDING =
        headerBinding as HEADER_VIEW_BINDING

    abstract fun headerBindingInflater(): (LayoutInflater) -> HEADER_VIEW_BINDING

    protected fun getContentBinding(): CONTENT_VIEW_BINDING =
        contentBinding as CONTENT_VIEW_BINDING

    abstract fun contentBindingInflater(): (LayoutInflater) -> CONTENT_VIEW_BINDING

    protected fun getFooterBinding(): FOOTER_VIEW_BINDING =
        footerBinding as FOOTER_VIEW_BINDING

    abstract fun footerBindingInflater(): (LayoutInflater) -> FOOTER_VIEW_BINDING
}
