/*
 * Contract search-and-filter screen built on SearchFilterFragment. It supplies the title, a fresh
 * ContractFilterData as the default filter and a single adapter, fills that adapter when the view
 * state carries results, and opens the contract detail for a tapped row.
 */
package pt.raldalix.vvmultiservices.ui.contract.search_filter.fragment

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.contract.fillter.model.ContractFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragment

import searchadapter.SearchFilterRecyclerAdapter

import searchmodel.SearchFilterRecyclerModel

class ContractSearchFilterFragment :
    SearchFilterFragment<Any, ContractSearchFilterPresenter, ViewState, Contract, ContractFilterData>() {
    override fun getTitle(): String {
        return getString(R.string.screen_contract_search_filter_title)
    }

    /**
     * Lazy, so getAdapter returns the same adapter instance on every call for this fragment.
     */
    private val searchFilterRecyclerViewAdapter: SearchFilterRecyclerAdapter<Contract> by lazy {
        SearchFilterRecyclerAdapter(this)
    }

    override fun getDefaultFilterData() = ContractFilterData()

    override fun getAdapter() = searchFilterRecyclerViewAdapter

    override fun renderViewState(viewState: ViewState) {
        super.renderViewState(viewState)
        // Items are pushed only for content states outside loading; super.renderViewState handles
        // every state first.
        if (viewState is ViewState.ContentState && !isLoading) {
            populateAdapter(getAdapter(), viewState.items, viewState.isLastPage)
            binding.msvContent.setViewState(MultiStateView.ViewState.CONTENT)
        }
    }

    override fun onItemClicked(searchFilterRecyclerModel: SearchFilterRecyclerModel<Contract>) {
        val directions = ContractSearchFilterFragmentDirections.actionToContractDetailFragment(searchFilterRecyclerModel.data)
        this.navigate(directions)
    }
}
