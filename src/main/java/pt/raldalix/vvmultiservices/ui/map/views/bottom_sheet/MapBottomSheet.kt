package pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

import timing.ExpandDelay

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.doOnGlobalLayout
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.setOnStatusBarHeightListener
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.behavior.LockableBottomSheetBehavior
import pt.talrezo.library.ui.view.behavior.VVBottomSheetBehavior

import databinding.BottomSheetBinding

import extensions.toFloatOrDefault

/**
 * Hosts map content in a bottom sheet. The behavior and its callback are only created once the
 * status bar height listener fires after attach, so callers should check hasBehavior() first.
 */
class MapBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var behavior: VVBottomSheetBehavior<MapBottomSheet>? = null
    private lateinit var mapBottomSheetBehaviorCallback: MapBottomSheetCallback
    lateinit var listener: MapBottomSheetCallback.MapBottomSheetListener
    private var expandable = false

    val binding =
        BottomSheetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read from the parent on each access, so it follows the parent's latest layout.
     */
    private val parentHeight: Int
        get() = (this.parent as ViewGroup).height

    /**
     * Get the distance between the map top and this map bottom sheet current top if we assume it is
     * expanded
     * if the current sticky card contains too much content and no space is left, this will return 0
     */
    private val expandedOffsetFromParentTop: Int
        get() {
            // Example: parent 1000 px and sheet 600 px gives 400. A 1200 px sheet goes negative
            // and is clamped to 0.
            val expandedTopOffset = parentHeight - height
            return if (expandedTopOffset < 0) 0 else expandedTopOffset
        }

    init {
        this.orientation = VERTICAL

        setBackgroundResource(R.drawable.background_map_bottom_sheet)
        binding.cvDragHandle.setOnClickListener {
            onDragHandleClicked(it)
        }
    }

    private fun onHandleClick(it: View) {
        // While the parking card shows, the click goes to the listener and the sheet state is not
        // changed.
        val onParkingSM = binding.llParking.visibility == VISIBLE
        if (onParkingSM) {
            listener.onParkingSheetClicked()
        } else {
            behavior?.let { sheetBehavior ->
                val newState =
                    when (sheetBehavior.state) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // without a half expanded state the sheet goes straight to expanded
                            if (behavior?.isFitToContents == true) {
                                BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            BottomSheetBehavior.STATE_COLLAPSED
                        }
                        else -> {
                            // Dragging, settling and hidden keep their current state.
                            behavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                sheetBehavior.state = newState
            }
        }
    }

    /**
     * on drag handle clicked
     *
     * @param it the drag handle view
     */
    private fun onDragHandleClicked(it: View) {
        onHandleClick(it)
    }

    // half expanded ratio that keeps the anchor view above the peek height visible
    private fun computeSlideOffset(anchorView: View): Float {
        // Example: parent 1000, anchor bottom 300, peek 100 gives top 700, then 1 - (700 - 100) /
        // 1000 = 0.4.
        val top = parentHeight - anchorView.bottom
        return 1 - ((top - behavior?.peekHeight.toFloatOrDefault()) / parentHeight)
    }

    // slide offset of the anchor view bottom relative to the sheet height above the peek height
    private fun computeSlideOffsetFromTop(anchorView: View): Float {
        // Example: sheet 800, peek 100 gives 700. An anchor bottom of 350 gives top 350, then 1 -
        // 350 / 700 = 0.5.
        val heightWithoutPeek = height - behavior?.peekHeight.toFloatOrDefault()
        val top = heightWithoutPeek - anchorView.bottom
        return 1 - (top / heightWithoutPeek)
    }

    private fun setExpanded() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    private fun resetSheet() {
        // Fitting to contents removes the half expanded state, and the slide callback stays off
        // until an anchored showContent enables it again.
        behavior?.isFitToContents = true
        mapBottomSheetBehaviorCallback.setCallbackEnabled(false)
    }

    /**
     * Set the Sheet to Collapsed state
     */
    fun collapse() {
        // The state is only set when it differs, so collapsing an already collapsed sheet is a
        // no-op.
        if (behavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Check the sheet state. If state is either expanded or half expanded sheet will be collapsed
     * so we return true. If state is either not shown or collapse return false
     */
    fun tryCollapse() = if (isExpandedOrHalfExpanded()) {
        collapse()
        true
    } else {
        false
    }

    /**
     * Check if sheet is already visible
     */
    fun isPartiallyShown() = behavior?.state != BottomSheetBehavior.STATE_COLLAPSED
            && behavior?.state != BottomSheetBehavior.STATE_HIDDEN


    /**
     * Check if sheet is already either half expanded or fully expanded
     */
    private fun isExpandedOrHalfExpanded() =
        behavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED
                || behavior?.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Expand the sheet after a delay if it is not already expanded
     */
    fun expandDelayed(collapseAllCards: Boolean = false) {
        // The delay flag is passed on even when the sheet is already expanded.
        mapBottomSheetBehaviorCallback.setDelayed(collapseAllCards)
        // The state is checked when posting, not when the delayed expand runs.
        if (behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            Handler(Looper.getMainLooper()).postDelayed({
                setExpanded()
            }, ExpandDelay.computeDelay(context))
        }
    }

    /**
     * Show the sheet card with the given content in it. If visible is true the sheet will be
     * shown with the indicator [expandable]
     * If anchorView is no null sheet will be shown either on half expanded or fully expanded state
     */
    fun showContent(
        view: View,
        anchorView: View? = null,
        expandable: Boolean = false,
        halfExpanded: Boolean = true,
        visible: Boolean = true
    ) {

        // This needs the callback created in onAttachedToWindow, since the lateinit property
        // throws if read before then.
        setSheetVisible(expandable, visible)

        // set the content of our sheet
        binding.msv.setStateView(view, MultiStateView.ViewState.CONTENT)
        binding.msv.viewState = MultiStateView.ViewState.CONTENT

        anchorView?.let { anchor ->

            // this will set the behaviour states we wanna support
            behavior?.isFitToContents = !halfExpanded

            // setting the offset of the sheet when expanded
            behavior?.expandedOffset = expandedOffsetFromParentTop

            // wait for the content layout before changing state
            view.doOnGlobalLayout {

                // half expanded ratio computed from the anchor view
                behavior?.halfExpandedRatio = computeSlideOffset(anchor)
                // setting the expanded offset again after layout
                behavior?.expandedOffset = expandedOffsetFromParentTop
                // set sheet state either half expanded or fully expanded
                behavior?.state =
                    if (halfExpanded) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_EXPANDED
                    }

                // enable callback
                mapBottomSheetBehaviorCallback.setCallbackEnabled(true)
                // set sheet offset so it can compute offset from top
                mapBottomSheetBehaviorCallback.setSlideOffset(computeSlideOffsetFromTop(anchor))
            }

        } ?: run {
            // reset sheet
            resetSheet()
            // if the sheet is not collapsed, notify the callback as fully slid
            if (behavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                view.post {
                    mapBottomSheetBehaviorCallback.onSlide(this, 1.0f)
                }
            }
        }

    }

    /**
     * Invisible is used instead of gone when visible is false. The expandable flag is stored here
     * and forwarded to the callback.
     */
    fun setSheetVisible(expandable: Boolean, visible: Boolean = true) {
        if (visible) {
            this.show()
        } else {
            this.invisible()
        }
        this.expandable = expandable
        mapBottomSheetBehaviorCallback.setExpandable(expandable)
    }

    /**
     * Show loading state
     */
    fun showLoading() {
        resetSheet()
        // The sheet is reset first, so loading always fits to contents with the callback off.
        binding.msv.viewState = MultiStateView.ViewState.LOADING
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The status bar height arrives as it. The listener must be set before attach, because it
        // is read here.
        setOnStatusBarHeightListener {
            binding.run {

                val sheetOffset = listener.headerOffset()

                this@MapBottomSheet.mapBottomSheetBehaviorCallback = MapBottomSheetCallback(
                    mapBottomSheet = this@MapBottomSheet,
                    arrowIcon = ivArrow,
                    parkingCard = llParking,
                    sheetDragHandle = cvDragHandle,
                    sheetRoot = msv,
                    offsetToMakeMapVisible = (it) + (sheetOffset) + resources.getDimensionPixelSize(
                        R.dimen.material_baseline_grid_1x
                    ),
                    listener = listener
                )


                val internalBehavior = LockableBottomSheetBehavior.from(this@MapBottomSheet)
                internalBehavior.addBottomSheetCallback(mapBottomSheetBehaviorCallback)
                internalBehavior.H0(true)

                msv.doOnGlobalLayout {
                    // setting peek height above sticky cell
                    internalBehavior.peekHeight = this@MapBottomSheet.binding.msv.top +
                            resources.getDimensionPixelSize(R.dimen.vv_bottom_navigation_view_vv_image_top_margin)
                }

                // Assigned last, so behavior stays null until the callback is registered.
                this@MapBottomSheet.behavior = internalBehavior
            }
        }
    }

    fun hasBehavior() = behavior != null
}
