/*
 * Loads a vehicle's consumption detail for the plate that each load intent carries, and emits
 * loading, loaded or error view states for rendering. switchMap drops a still-running load when a
 * new plate arrives, so only the latest request reaches the view.
 */
package pt.raldalix.vvmultiservices.ui.consumption.activities.consumption_detail.fragment

import consumptiondetail.ConsumptionDetailFragmentView
import consumptiondetail.ConsumptionDetailFragmentViewState
import consumptionmappers.ConsumptionDetailMapper
import io.reactivex.rxjava3.core.Observable
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer

class ConsumptionDetailFragmentPresenter constructor(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor
) : BaseVVMultiservicesPresenter<ConsumptionDetailFragmentView, ConsumptionDetailFragmentViewState>() {

    override fun e() {
        val loadInitialDataState = g(ConsumptionDetailFragmentView::loadInitialDataIntent)
            .switchMap { loadInitialData(it) }

        i(loadInitialDataState, StateRenderer<ConsumptionDetailFragmentViewState>::render)
    }

    private fun loadInitialData(plate: Long): Observable<ConsumptionDetailFragmentViewState> {
        // flatMapObservable turns the fetch's single success value, mapped by
        // ConsumptionDetailMapper, into one InitialDataLoaded state.
        return vehicleIdentifierInteractor.getConsumptionDetail(ConsumptionDetailMapper, plate)
            .flatMapObservable { Observable.just(ConsumptionDetailFragmentViewState.InitialDataLoaded(it)) }
            .cast(ConsumptionDetailFragmentViewState::class.java)
            .startWithItem(ConsumptionDetailFragmentViewState.InitialDataLoading)
            .onErrorReturn { ConsumptionDetailFragmentViewState.InitialDataError(it) }

    }
}
