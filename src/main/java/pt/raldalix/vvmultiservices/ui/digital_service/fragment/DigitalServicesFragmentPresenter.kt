/*
 * Turns three view intents (initial load, detail click and access item type click) into
 * DigitalServicesViewState streams, merges them and passes the result to the state renderer. The
 * initial load combines the digital services from the mobility interactor with the conversion plan
 * check and stores the loaded DigitalServices in a field. A later CONTRACT click reads
 * associatedUser from that field, so it only gives a clicked state after a successful load.
 * Failures in the load and in the access click are turned into Error states.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.fragment

import android.content.Context
import c40.DigitalServicesIntent
import c40.DigitalServicesViewState
import d40.DigitalServicesMapper
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.conversion_plan_interactor.ConversionPlanInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices
import s10.StateRenderer
import wl.VVMVehicleRequestEntity
import z30.RequestWrapper

class DigitalServicesFragmentPresenter(
    private val context: Context,
    private val mobilityInteractor: MobilityInteractor,
    private val conversionPlanInteractor: ConversionPlanInteractor
) : BaseVVMultiservicesPresenter<DigitalServicesIntent, DigitalServicesViewState>() {

    /**
     * Assigned only inside the zip in startInitialLoading. Reading it before then throws, and
     * accessItemTypeClick catches that and returns an Error state.
     */
    private lateinit var digitalServices: DigitalServices

    override fun bindIntents() {
        val initialLoad = intent(DigitalServicesIntent::initialLoad)
            .F0 { startInitialLoading() }

        val digitalServiceDetailClicked = intent(DigitalServicesIntent::digitalServicesDetailClick)
            .F0 { digitalServicesDetail(it) }

        val accessItemTypeClick = intent(DigitalServicesIntent::accessItemTypeClick)
            .F0 { accessItemTypeClick(it) }

        // One stream carries the states from all three handlers, so the renderer gets load, detail
        // and access states in the order they are produced.
        val digitalServiceViewStateObservable = Observable.merge(initialLoad,
            digitalServiceDetailClicked,
            accessItemTypeClick)

        render(digitalServiceViewStateObservable, StateRenderer<DigitalServicesViewState>::renderState)
    }

    /**
     * Only CONTRACT is handled. Any other type, a missing load or a null associatedUser becomes an
     * Error state.
     */
    private fun accessItemTypeClick(accessItemType: AccessItemType): Observable<DigitalServicesViewState> {
        return when (accessItemType) {
            AccessItemType.CONTRACT -> try { Observable.just(
                DigitalServicesViewState.AccessItemTypeClicked(
                    digitalServices.associatedUser!!
                )
            )
                .k(DigitalServicesViewState::class.java)
                .z0(DigitalServicesViewState.Idle)
                .onErrorReturn { throwable -> DigitalServicesViewState.Error(throwable) }
            } catch (throwable: Throwable) {
                // This is needed because digitalServices and associatedUser are read eagerly while
                // the state is built, before any stream exists. An unloaded field or a null user
                // throws here, not inside the stream.
                Observable.just<DigitalServicesViewState>(DigitalServicesViewState.Error(throwable))
            }
            else -> Observable.just<DigitalServicesViewState>(DigitalServicesViewState.Error(Throwable()))
        }
    }

    private fun startInitialLoading(): Observable<DigitalServicesViewState> {
        // Loads the digital services together with the conversion plan flag
        return Single.zip(
            mobilityInteractor.getDigitalServices(DigitalServicesMapper(context), RequestWrapper.wrap(VVMVehicleRequestEntity())),
            conversionPlanInteractor.hasConversionPlan()
        ) { digitalServicesValue: DigitalServices, hasConversionPlan: Boolean ->
            this.digitalServices = digitalServicesValue
            // Uses the field that was just assigned, so the rendered state and any later CONTRACT
            // click refer to the same DigitalServices.
            DigitalServicesViewState.DigitalServicesLoaded(digitalServices, hasConversionPlan)
        }
            .toObservable()
            .k(DigitalServicesViewState::class.java)
            .z0(DigitalServicesViewState.Loading)
            .onErrorReturn { throwable -> DigitalServicesViewState.Error(throwable) }
    }

    private fun digitalServicesDetail(digitalServices: DigitalServices)
            : Observable<DigitalServicesViewState> {
        // Emits the DigitalServices from the intent unchanged, not the stored field. Unlike the
        // other handlers, it adds no Error mapping.
        return Observable.just(DigitalServicesViewState.DigitalServicesDetail(digitalServices))
    }
}
