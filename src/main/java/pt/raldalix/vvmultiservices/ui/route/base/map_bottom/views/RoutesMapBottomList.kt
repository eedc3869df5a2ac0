/*
 * Horizontal pager of route details shown under the map. setItems stamps a fallback address onto
 * each item and hands the list to the adapter. Every page change is reported to listener with both
 * the old and the new position.
 */
package pt.raldalix.vvmultiservices.ui.route.base.map_bottom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import ib0.RouteDetailsAdapter
import p60.PageTransformers
import pt.raldalix.vvmultiservices.ui.route.common_models.RouteDetails
import vt.RoutesMapBottomListBinding

/**
 * The list of [RouteDetails] shown on the bottom of the map.
 */
class RoutesMapBottomList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = RoutesMapBottomListBinding.inflate(LayoutInflater.from(context), this)
    val listAdapter = RouteDetailsAdapter()

    /** Current position in the ViewPager */
    var previousPos = 0
    /**
     * Must be assigned before any page is selected, because onPageSelected calls it
     * unconditionally and an unset lateinit throws.
     */
    lateinit var listener: PositionListener

    init {
        orientation = VERTICAL
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.mapBottomListRoutes.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages built on each side of the current one, so neighbouring cards
            // stay laid out for the page transformer.
            offscreenPageLimit = 3
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(PageTransformers.create(context))
            })
            adapter = listAdapter
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reports the stored position as previous before overwriting it. For example,
                    // swiping from 0 to 1 calls onPositionChanged(0, 1) and leaves previousPos at
                    // 1.
                    listener.onPositionChanged(previousPos, position)
                    previousPos = position
                }
            })
        }
    }

    /**
     * Sets the items to the list of bottom details.
     */
    fun setItems(items: List<RouteDetails>, context: String? = null) {
        // Overwrites addressFallback on every item with context, including null, and changes the
        // caller's item objects.
        items.forEach { item ->
            item.addressFallback = context
        }
        listAdapter.setItems(items)
    }

    interface PositionListener {
        fun onPositionChanged(previousPos: Int, pos: Int)
    }
}
