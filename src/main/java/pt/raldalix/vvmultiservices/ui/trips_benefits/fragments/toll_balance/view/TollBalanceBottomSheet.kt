/*
 * A card that acts as a bottom sheet showing a paged toll history, with loading, list, empty and
 * error states. When it is attached to a window it takes its sheet behavior and starts hidden with
 * a peek height of 0. Each data call switches which child is visible and then collapses the sheet
 * to the stored peek height, and the arrow toggles between expanded and collapsed. The history
 * adapter asks for further pages through LoadMoreListener, and those requests are forwarded to the
 * callback. Most state-changing methods lock on this view, and runWhenHidden's callback takes the
 * same lock.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.annotation.StringRes
import androidx.cardview.widget.CardView

import recycler.applyDefaults
import recycler.setItemDecoration

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jay.widget.StickyHeadersLinearLayoutManager

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.behavior.VVBottomSheetBehavior
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view.adapter.HistoryRowItemType

import tollbalance.TollBalanceCallback

import history.HistoryAdapter
import history.HistoryItem

import databinding.TollBalanceBottomSheetBinding

import sectioned.SectionedAdapter

import bottomsheet.RotateImageCallback

class TollBalanceBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    SectionedAdapter.LoadMoreListener {

    /**
     * Passing this as the parent attaches the inflated layout as children of the card.
     */
    val binding = TollBalanceBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only in onAttachedToWindow, so any method that touches it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: VVBottomSheetBehavior<TollBalanceBottomSheet>

    private val historyAdapter: HistoryAdapter by lazy { HistoryAdapter(this) }

    var callback: TollBalanceCallback? = null

    private val rotateImageCallback by lazy {
        RotateImageCallback(binding.ivArrowImage)
    }

    /**
     * Kept here and not pushed to the behavior, so a new value takes effect only on the next
     * collapseToPeekHeight.
     */
    private var peekHeight = 0

    init {
        // Inside this lambda, this is the sheet, which the private companion helper needs as an
        // explicit argument.
        binding.ivArrowImage.setOnClickListener { v -> handleClick(this, v) }

        binding.rvHistory.layoutManager = StickyHeadersLinearLayoutManager<HistoryAdapter>(context)
        binding.rvHistory.adapter = historyAdapter
        binding.rvHistory.applyDefaults()

        // Dividers are skipped for the view type equal to MONTH's ordinal, so the adapter's month
        // header rows must use that ordinal as their view type.
        val itemHeaderDecoration =
            VVDividerItemDecoration.LINEAR.createDecoration(
                context,
                excludedViewTypes = intArrayOf(HistoryRowItemType.MONTH.ordinal)
            )
        binding.rvHistory.setItemDecoration(itemHeaderDecoration)

        useCompatPadding = false
        preventCornerOverlap = false
        radius =
            context.resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_4x).toFloat()
        cardElevation =
            context.resources.getDimensionPixelOffset(R.dimen.material_baseline_grid_2x).toFloat()
        setBackgroundResource(R.drawable.background_map_bottom_sheet)

        // Returning true consumes each touch that reaches the card itself after it is reported as
        // a click.
        setOnTouchListener { view, event -> onSheetTouch(view, event) }
    }

    @Synchronized
    fun setPeekHeight(peekHeight: Int) {
        Log.e("debugBottomSheet", "setPeekHeight -> $peekHeight")
        this.peekHeight = peekHeight
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The behavior is found through this view's layout params, which only exist once the view
        // sits in its parent.
        bottomSheetBehavior = (VVBottomSheetBehavior.from(this))
        hideSheet()
    }

    @Synchronized
    fun setLoadingMore(isLoadingMore: Boolean) {
        historyAdapter.setLoadingMore(isLoadingMore)
    }

    @Synchronized
    private fun hideSheet() {
        // hideable is turned on before the state change so the behavior will accept the hidden
        // state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.peekHeight = 0
    }

    @Synchronized
    private fun collapseToPeekHeight(peekHeight: Int, runWhenFinished: (() -> Unit)? = null) {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
            return
        }

        // Any other state, such as expanded or dragging, is first sent to hidden so the collapse
        // starts from the bottom.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        if (bottomSheetBehavior.peekHeight != peekHeight) {
            bottomSheetBehavior.peekHeight = peekHeight
        }

        // Already collapsed: no transition will follow, so finish at once.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.isHideable = false
            runWhenFinished?.invoke()
            return
        }

        // A one-shot listener: on the first collapsed state it removes itself, locks the sheet and
        // runs the follow-up action.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.removeBottomSheetCallback(this)
                    bottomSheetBehavior.isHideable = false
                    runWhenFinished?.invoke()
                }
            }
        })

        // The collapse is requested only after the listener is registered, so the transition
        // cannot finish unobserved.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    @Synchronized
    fun runWhenHidden(runWhenHidden: () -> Unit) {
        // If the sheet is already hidden, the action runs at once on the calling thread, and no
        // callback is added.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            runWhenHidden()
        } else {
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // This locks the same monitor as the @Synchronized methods, so the action
                        // does not interleave with them.
                        synchronized(this@TollBalanceBottomSheet) {
                            runWhenHidden()
                            bottomSheetBehavior.removeBottomSheetCallback(this)
                        }
                    }
                }
            }
            // The callback is registered before hideSheet starts the transition, so the hidden
            // state is not missed.
            bottomSheetBehavior.addBottomSheetCallback(callback)
            hideSheet()
        }
    }

    @Synchronized
    fun setHistoryItems(
        totalItems: Int,
        items: List<HistoryItem<*>>,
        listener: TollBalanceNoDataView.Listener
    ) {
        Log.e("debugBottomSheet", "setItems")

        // An empty list shows the empty-state view, and totalItems is ignored.
        if (items.isEmpty()) {
            showNoDataView(listener)
        } else {
            historyAdapter.submitItems(items)

            binding.loadingView.visibility = View.GONE
            binding.rvHistory.visibility = View.VISIBLE
            binding.tvError.visibility = View.GONE

            // Example: with totalItems 25 and 25 loaded, all rows are marked loaded and no further
            // page is requested; with 20 loaded, more remain.
            val isComplete = totalItems == historyAdapter.loadedItemCount()
            historyAdapter.setAllLoaded(isComplete)

            // An expanded sheet is left open; otherwise the rotate callback is attached only after
            // the collapse finishes.
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                collapseToPeekHeight(peekHeight) {
                    bottomSheetBehavior.addBottomSheetCallback(rotateImageCallback)
                }
            }
        }
    }

    private fun showNoDataView(listener: TollBalanceNoDataView.Listener) {
        binding.loadingView.visibility = View.GONE
        binding.rvHistory.visibility = View.GONE

        with(binding.noDataView) {
            setupView(listener)
            show()
        }

        // This collapse has no follow-up, so the arrow rotate callback is not attached on this
        // path.
        collapseToPeekHeight(peekHeight)
    }

    /**
     * When no message is given, the generic unexpected-error string is used.
     */
    fun showError(@StringRes errorMessage: Int = R.string.error_unexpected) {
        Log.e("debugBottomSheet", "showError")

        binding.loadingView.visibility = View.GONE
        binding.rvHistory.visibility = View.GONE

        with(binding.tvError) {
            visibility = View.VISIBLE
            setText(errorMessage)
        }

        collapseToPeekHeight(peekHeight)
    }

    fun reloadHistory() {
        historyAdapter.reset(true, true)
    }

    /* override SectionedAdapter.LoadMoreListener methods */

    override fun onLoadMore(startIndex: Int) {
        // With no callback set, the page request is dropped.
        callback?.onLoadMore(startIndex)
    }

    /* click & touch listeners */

    private fun onSheetTouch(v: View, event: MotionEvent): Boolean {
        performClick()
        return true
    }

    private companion object {
        private fun handleClick(tollBalanceBottomSheet: TollBalanceBottomSheet, v: View) {
            with(tollBalanceBottomSheet) {
                // Only expanded and collapsed toggle; hidden, dragging and settling states ignore
                // the click.
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
