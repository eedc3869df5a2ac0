/*
 * Screen where the user reorders e-charging locations by long-press dragging rows, then confirms
 * the order. A caller starts it with startForResult and an EChargingSortStartModel extra, which
 * supplies the toolbar colours and the initial list that onCreate puts into EChargingSortAdapter.
 * Drag moves are applied to the adapter as they happen. On each apply click, buildSortItems turns
 * the adapter's current order into EChargingMarkerSummary objects for the presenter. Presenter
 * states passed to showState switch the MultiStateView, and the Charging state sets RESULT_OK and
 * closes the screen.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contracts.EChargingSortView
import extensions.addDivider
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityEchargingSortBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.models.EChargingSortStartModel
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo
import pt.raldalix.vvmultiservices.ui.e_charging.widget.adapters.EChargingSortAdapter
import requests.EChargingMarkerSummary
import sortwidgets.EChargingSortItemView
import wi.o_2

class EChargingSortActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityEchargingSortBinding = ActivityEchargingSortBinding::inflate
) : BaseVVMultiservicesActivity<EChargingSortView, EChargingSortPresenter, ActivityEchargingSortBinding>(),
    EChargingSortView, EChargingSortItemView.EChargingSortListener {

    private val eChargingAdapter: EChargingSortAdapter by lazy {
        EChargingSortAdapter(this)
    }

    /**
     * Read from the intent on first access. If the extra is absent it is null, and onCreate then
     * falls back to empty colour strings and an empty list.
     */
    val data: EChargingSortStartModel? by lazy {
        intent?.getParcelableExtra(EXTRA_START_MODEL)
    }

    companion object Launcher {
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

        fun startForResult(fragment: Fragment, requestCode: Int, data: EChargingSortStartModel, context: Context) {
            val intent = Intent(context, EChargingSortActivity::class.java).putExtra(EXTRA_START_MODEL, data)
            ActivityNavigator.startForResult(fragment, intent, requestCode)
        }
    }

    /**
     * Walks the adapter items in their current, possibly dragged, order. Each item becomes a
     * summary with the flag true, its markers as (linkLocationId, publisherId) pairs, its
     * coordinates and its sortPosition. A null markersInfo yields an empty marker list rather than
     * null.
     */
    private fun buildSortItems(): List<EChargingMarkerSummary> {
        // This is the same instance as eChargingAdapter, because setupRecyclerView assigns that
        // lazy adapter to the list.
        val eChargingAdapter = binding.rvECharging.adapter as EChargingSortAdapter
        return eChargingAdapter.items.map { model ->
            EChargingMarkerSummary(
                true,
                model.markersInfo?.map {
                    EChargingMarkerSummary.Marker(it.linkLocationId, it.publisherId)
                }.orEmpty(),
                model.lat,
                model.lng,
                model.sortPosition
            )
        }
    }

    private fun setupRecyclerView(eChargingListInfo: List<EChargingGenericInfo>) {
        eChargingAdapter.run {
            setItems(eChargingListInfo)
            binding.rvECharging.apply {
                layoutManager = LinearLayoutManager(this@EChargingSortActivity)
                adapter = eChargingAdapter
                addDivider(
                    VVDividerItemDecoration.LINEAR.create(this@EChargingSortActivity, false, true)
                )

                // Only up and down drags are allowed. The swipe flags are 0, so no swipe is ever
                // recognised and onSwiped has nothing to do.
                val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                ){
                    // Lets a long press on any row start a drag, with no separate handle needed.
                    override fun isLongPressDragEnabled(): Boolean {
                        return true
                    }

                    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                        super.onSelectedChanged(viewHolder, actionState)
                        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                            // The dragged row turns half transparent. clearView restores full
                            // opacity when the drag ends or is cancelled.
                            viewHolder?.itemView?.alpha = 0.5f
                        }
                    }

                    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                        super.clearView(recyclerView, viewHolder)
                        viewHolder.itemView.alpha = 1.0f
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                        // no-op
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        val eChargingAdapter = binding.rvECharging.adapter as EChargingSortAdapter
                        // Called each time the dragged row crosses a neighbour. Dragging row 0
                        // down two places calls move(0, 1) and then move(1, 2). Returning true
                        // tells ItemTouchHelper that the move was applied.
                        eChargingAdapter.move(viewHolder.adapterPosition, target.adapterPosition)
                        return true
                    }
                })
                itemTouchHelper.attachToRecyclerView(binding.rvECharging)
            }
        }
    }

    override fun onInfoUpdated(data: EChargingGenericInfo) {
        // Appends the new info to the end of the list, after any items already shown.
        eChargingAdapter.addItem(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tbECharging.apply {
            setupToolbar(this, getString(R.string.electric_charging))
            applyToolbarColor(
                VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(
                    data?.serviceColor.orEmpty(),
                    data?.serviceColorGradient.orEmpty()
                )
            )
        }

        // The adapter, layout manager, divider and drag helper are set up even when the start
        // model is missing, in which case the list is simply empty.
        setupRecyclerView(data?.list.orEmpty())
    }

    override fun showState(viewState: AddAssociatedUserViewState) {
        when(viewState){
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                binding.msvECharging.setViewState(MultiStateView.ViewState.CONTENT)
                // Skips the error dialog while another dialog is open, so repeated states do not
                // stack dialogs.
                if(!isDialogShowing()) {
                    showErrorDialog(viewState.message)
                }
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.msvECharging.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.Charging -> {
                binding.msvECharging.setViewState(MultiStateView.ViewState.CONTENT)
                // The result goes back to the fragment passed to startForResult, under its request
                // code, with no data intent attached.
                setResult(RESULT_OK)
                finishAfterTransition()
            }
        }
    }

    // Each click on the apply button emits the chargers in their current order
    override fun updateData(): o_2<List<EChargingMarkerSummary>> {
        return ig.a_2.a(binding.btnApplyECharging).f0 {
            buildSortItems()
        }
    }
}
