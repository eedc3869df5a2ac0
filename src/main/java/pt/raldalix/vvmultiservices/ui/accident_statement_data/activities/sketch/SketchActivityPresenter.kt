/*
 * Turns each vehicle list from the sketch intent stream into sketch view states for the renderer.
 * bindIntents feeds every list to getSketchResources, which converts the vehicles to
 * SketchVehicleEntry values and asks the interactor for resources. The renderer sees Loading
 * first, then Success or Error. One SketchContext is created per presenter and passed to every
 * request.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch

import pt.raldalix.domain.interactors.sketch.SketchInteractor
import pt.raldalix.domain.repositories.sketch.model.VehicleTypeEnumEntity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.vehicles.model.Vehicle
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import rx.Observable
import sketchcontext.SketchContext
import sketchdata.SketchVehicleEntry
import sketchmvi.SketchIntent
import sketchmvi.SketchViewState

class SketchActivityPresenter(private val sketchInteractor: SketchInteractor) :
    BaseVVMultiservicesPresenter<SketchIntent, SketchViewState>() {

    private val sketchContext = SketchContext()

    private fun getSketchResources(sketchVehicles: List<Vehicle>) =
        sketchInteractor
            .getSketchResources(sketchContext, sketchVehicles.map { vehicle ->
                SketchVehicleEntry(
                    vehicle.name,
                    vehicle.vehiclePos,
                    VehicleTypeEnumEntity.values().first { it.id == vehicle.vehicleType.id })
            })
            .flatMapObservable { sketchResources ->
                Observable.just(SketchViewState.Success(sketchResources))
            }
            .ofType(SketchViewState::class.java)
            .startWith(SketchViewState.Loading)
            .onErrorReturn {
                // Any failure from the interactor becomes an Error state carrying the throwable,
                // and the stream for that request then completes.
                SketchViewState.Error(it)
            }

    override fun bindIntents() {

        val sketchResourcesIntent = intentStream(SketchIntent::sketchResources)
        // switchMap drops the previous request when a new list arrives, so only states for the
        // latest list reach the renderer.
        val sketchResourcesViewStateStream = sketchResourcesIntent.switchMap { getSketchResources(it) }

        subscribeRenderer(
            sketchResourcesViewStateStream,
            StateRenderer<SketchViewState>::render)
    }
}
