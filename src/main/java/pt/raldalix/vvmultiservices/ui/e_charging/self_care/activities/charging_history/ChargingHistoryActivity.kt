/*
 * Shows the user's charging history as a list with sticky section headers, and shows loading,
 * content or an error dialog for each view state passed to renderState. onCreate sets up the
 * toolbar and the list. The list's adapter is created lazily and shared by the list setup and by
 * renderState, which also flips the multi-state container between its loading and content views.
 * observeState returns the initial-loading stream with an initial ChargingHistoryState whose
 * fields are all null.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.charging_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import extensions.setupVVStyle
import com.jay.widget.StickyHeadersLinearLayoutManager
import historyview.ChargingHistoryView
import historyadapter.ChargingHistoryAdapter
import historymodels.ChargingHistoryState
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.e_charging.self_care.models.EChargingHistoryItemType
import statemodels.StateDetails
import databinding.ActivitySelfCareChargingHistoryBinding
import wi.o_2
import adapters.SectionedAdapter

class ChargingHistoryActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySelfCareChargingHistoryBinding =
        ActivitySelfCareChargingHistoryBinding::inflate
) : BaseVVMultiservicesActivity<ChargingHistoryView, ChargingHistoryPresenter, ActivitySelfCareChargingHistoryBinding>(),
    ChargingHistoryView,SectionedAdapter.Listener {

    /**
     * Created on first access. It receives this activity, which implements
     * SectionedAdapter.Listener.
     */
    private val historyAdapter by lazy { ChargingHistoryAdapter(this) }

    override
    fun onPageSelected(position: Int) {
    }

    private fun setupToolbar() {
        setupToolbar(binding.tbSelfCare, getString(R.string.charging_history))
        setHomeIcon(ToolbarHome.ARROW)
        applyToolbarColor(VVColor.Toolbar.DARK_GREEN_GRADIENT)
    }

    private fun setupRecyclerView() {
        binding.recyclerViewHistoryByMonths.also {
            it.adapter = historyAdapter
            // The layout manager is typed to the adapter so that section headers stay pinned while
            // the list scrolls.
            it.layoutManager = StickyHeadersLinearLayoutManager<ChargingHistoryAdapter>(this)
            it.setupVVStyle()
        }
    }

    override fun renderState(viewState: ChargingHistoryViewState) {
        when (viewState) {
            is ChargingHistoryViewState.Loading -> {
                historyAdapter.showLoading(true, true)
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }
            is ChargingHistoryViewState.Error -> {
                // On error the container goes back to CONTENT, so rows already loaded stay visible
                // under the dialog, and the retry row is hidden.
                historyAdapter.displayRetry = false
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
                FragmentDialogs.show(this, viewState.data, false)
            }
            is ChargingHistoryViewState.Content -> {

                historyAdapter.displayRetry = false
                historyAdapter.setItemList(viewState.data)
               // Only HISTORY rows are counted, so headers are left out. With 3 month headers, 10
               // history rows and a totalCount of 10, the end-of-list label is shown. With 8
               // history rows it stays hidden.
               historyAdapter.showNoMoreItemsLabel = viewState.data.filter {
                   it.type == EChargingHistoryItemType.HISTORY
               }.size == historyAdapter.totalCount
               binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }


    /**
     * The lambda supplies a ChargingHistoryState with every field null, including both fields of
     * StateDetails.
     */
    override fun observeState(): o_2<ChargingHistoryState> {
        return getInitialLoading().f0 {
            ChargingHistoryState(null, null, StateDetails(null, null))
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes this a no-op, and no activity is started.
            context?.also {
                it.startActivity(
                    Intent(
                        context,
                        ChargingHistoryActivity::class.java
                    )
                )
            }
        }
    }


}
