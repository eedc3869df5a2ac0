/*
 * Presents a digital services detail screen by turning three user intents (initial load, access
 * item click and service toggle) into streams of DigitalServicesDetailViewState. The three streams
 * are combined into one and rendered through StateRenderer. The lateinit digitalServices field is
 * the only state they share: it is written only by the load handler and read by the other two.
 * Those handlers therefore need a successful load to have happened first.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.detail.fragment

import android.content.Context
import digitalservicedetail.ConsumptionViewState
import digitalservicedetail.DigitalServicesDetailViewState
import mappers.DigitalServiceItemMapper
import mappers.DigitalServicesMapper
import mvi.StateRenderer
import optionals.orNull
import pg.o_2
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices
import requests.VVMEnableDisableProductsRequestEntity
import requests.VVMVehicleRequestEntity
import vehiclerequests.toRequest

/**
 * context is used only to build the DigitalServicesMapper for the vehicle fallback, and
 * mobilityInteractor serves both the vehicle request and the enable/disable update.
 */
class DigitalServicesDetailFragmentPresenter(
    private val context: Context,
    private val mobilityInteractor: MobilityInteractor,
) : BaseVVMultiservicesPresenter<ConsumptionViewState, DigitalServicesDetailViewState>() {

    /**
     * Holds the last loaded services. Reading it before startInitialLoading has emitted Loaded
     * throws UninitializedPropertyAccessException, because the field is lateinit.
     */
    private lateinit var digitalServices: DigitalServices

    override fun bindIntents() {

        // The intent carries an optional value; orNull turns an absent one into null, which makes
        // startInitialLoading fall back to the vehicle request.
        val startInitialLoadingIntent = intent(ConsumptionViewState::loadDigitalServicesIntent)
            .F0 { startInitialLoading(it.orNull()) }

        val accessItemTypeClickIntent = intent(ConsumptionViewState::accessItemTypeClickIntent)
            .F0 { accessItemTypeClick(it) }

        val activateDigitalServiceIntent =
            intent(ConsumptionViewState::activateDigitalServiceIntent)
                .F0 { toggleDigitalService(it) }

        // Merges the three handler streams so a single render call receives every state the screen
        // can take.
        val allStates = o_2.i0(
            startInitialLoadingIntent,
            accessItemTypeClickIntent,
            activateDigitalServiceIntent
        )
        render(allStates, StateRenderer::render)
    }

    /**
     *  Handle @param [type] click
     *  @return Payments state
     * */
    private fun accessItemTypeClick(type: AccessItemType): o_2<DigitalServicesDetailViewState> =
        o_2.d0(type).f0 {
            // Only PAYMENT_METHOD is handled. Other types, and a missing associated user, throw
            // inside the stream and become an Error state.
            when (it) {
                AccessItemType.PAYMENT_METHOD -> DigitalServicesDetailViewState.PaymentMethod(
                    digitalServices.associatedUser!!
                )
                else -> throw Throwable()
            }
        }
            .k(DigitalServicesDetailViewState::class.java)
            .z0(DigitalServicesDetailViewState.Loading)
            .p0(DigitalServicesDetailViewState::Error)

    /**
     *  Loads [DigitalServices] to [DigitalServicesDetailFragment]
     *  @param [services] optionally provided as argument, fallback it's a vehicle request
     *  @return [DigitalServicesDetailViewState]
     * */
    private fun startInitialLoading(services: DigitalServices?): o_2<DigitalServicesDetailViewState> = when {
        // When services were passed in, no request is made. For example, a screen opened with
        // services already in hand shows them at once, and only a null argument reaches
        // getVehicles.
        services != null -> o_2.d0(services)
        else ->
            mobilityInteractor.getVehicles(DigitalServicesMapper(context), VVMVehicleRequestEntity().toRequest())
                .z()
    }
        .f0 {
            // Caching here is what the click handler and the toggle read. The toggle re-emits
            // Loaded with this same object after an update succeeds.
            digitalServices = it
            DigitalServicesDetailViewState.Loaded(it)
        }
        .k(DigitalServicesDetailViewState::class.java)
        .z0(DigitalServicesDetailViewState.Idle)
        .p0 { DigitalServicesDetailViewState.Error(it) }

    /**
     *  Activation or deactivation of [DigitalService]
     *  @param [service] to toggle
     *  @return [DigitalServicesDetailViewState]
     * */
    private fun toggleDigitalService(service: DigitalService): o_2<DigitalServicesDetailViewState> =
        when {
            // An active e-charging service does not call updateDigitalServices and emits
            // ActivateECharging instead. An inactive one, or a service with a null serviceType,
            // takes the update branch, which sends only this service's item along with the cached
            // associated user id.
            service.serviceType?.isECharging == true && service.isActive -> o_2.d0(
                DigitalServicesDetailViewState.ActivateECharging
            )
            else ->
                mobilityInteractor.updateDigitalServices(
                    VVMEnableDisableProductsRequestEntity(
                        associatedUserId = digitalServices.associatedUser?.id,
                        items = listOf(service.item).map(DigitalServiceItemMapper::map)
                    )
                ).d(
                    o_2.d0(
                        DigitalServicesDetailViewState.Loaded(digitalServices)
                    )
                )
                    .k(DigitalServicesDetailViewState::class.java)
                    .z0(DigitalServicesDetailViewState.Toggling)
                    .p0(DigitalServicesDetailViewState::ToggleError)
        }
}
