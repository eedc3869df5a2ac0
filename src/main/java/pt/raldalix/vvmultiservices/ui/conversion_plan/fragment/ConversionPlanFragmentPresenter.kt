/*
 * Loads the conversion plan each time a start-loading intent arrives and maps it to view states
 * that bindState renders. Each load calls getConversionPlan with SearchType, SearchSort and new
 * page-0 search params, then emits Loaded with the returned plan. Errors from that call become an
 * empty Loaded before the stream reaches withStates, so the Loading and Error states are handed to
 * withStates after failures are already replaced.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.fragment

import df0.SearchSort
import df0.SearchType
import os.ParamsHolder
import pg.Observable
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import t30.ConversionPlanIntents
import t30.ConversionPlanFragmentViewState
import zl.VehicleSearchParams

class ConversionPlanFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<ConversionPlanIntents, ConversionPlanFragmentViewState>() {

    override fun bindIntents() {
        val initialLoad = intent(ConversionPlanIntents::startInitialLoading)
            .flatMap { loadPlan() }

        bindState(initialLoad, StateRenderer::render)
    }

    private fun loadPlan(): Observable<ConversionPlanFragmentViewState> {
        // Every load builds fresh default search params fixed at the first page (0), so repeated
        // intents fetch the same page rather than advancing.
        return vehicleIdentifierInteractor.getConversionPlan(
            SearchType,
            SearchSort,
            ParamsHolder.wrap(VehicleSearchParams()).apply { setPage(0) }
        )
            .flatMapObservable { item ->
                Observable.just(ConversionPlanFragmentViewState.Loaded(item.plan()))
            }
            // A failed load shows an empty plan instead of an error
            .onErrorReturnItem(ConversionPlanFragmentViewState.Loaded(listOf()))
            .cast(ConversionPlanFragmentViewState::class.java)
            .withStates(
                ConversionPlanFragmentViewState.Loading,
                ConversionPlanFragmentViewState.Error
            )
    }

    /**
     * The concrete Loaded class is returned here, not the base ConversionPlanFragmentViewState.
     */
    override fun getViewStateClass()= ConversionPlanFragmentViewState.Loaded::class.java
}
