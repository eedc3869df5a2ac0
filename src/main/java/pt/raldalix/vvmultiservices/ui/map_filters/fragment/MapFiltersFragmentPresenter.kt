/*
 * Turns two view intents into one stream of map filter view states. Load intents carry a list of
 * ids, which go through the shared MapFiltersBuilder to the map interactor. E-charging update
 * intents send mapped options to the e-charging interactor, then read back the stored filters and
 * the service status. Both streams are merged and rendered through MapFiltersView::render.
 */
package pt.raldalix.vvmultiservices.ui.map_filters.fragment

import builders.MapFiltersBuilder
import echarging.EChargingFiltersMapper
import echarging.EChargingFiltersParams
import mapfilters.MapFiltersView
import mapfilters.MapFiltersViewState
import pg.o_2
import pg.v_2
import pt.talrezo.echarging.ui.map.models.CustomOptionsECharging
import pt.talrezo.echarging.ui.map.models.EChargingFilters
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.domain.interactors.map.MapInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import services.ServiceType

class MapFiltersFragmentPresenter(
    private val mapInteractor: MapInteractor,
    private var eChargingInteractor: EChargingInteractor,
    private var servicesInteractor: ServicesInteractor
) : BaseVVMultiservicesPresenter<MapFiltersView, MapFiltersViewState>() {

    private val filterBuilder = MapFiltersBuilder()

    /**
     * The single builder field is reused across calls. setFilterIds runs on it before the same
     * instance goes to getMapFilters, so each request is built from the latest id list. The chain
     * yields MapFiltersLoaded from the result, with MapFiltersLoading and ErrorReceivingMapFilters
     * as the other states.
     */
    private fun getMapFilters(list: List<Int>): o_2<MapFiltersViewState> {
        filterBuilder.setFilterIds(list)
        return mapInteractor.getMapFilters(filterBuilder).z()
            .f0 { MapFiltersViewState.MapFiltersLoaded(it) }
            .k(MapFiltersViewState::class.java)
            .z0(MapFiltersViewState.MapFiltersLoading)
            .p0 { MapFiltersViewState.ErrorReceivingMapFilters(it) }
    }

    /**
     * EChargingFiltersMapper converts the options before the update call. The chain pairs that
     * call with a combined read of the user filters and the E_CHARGING service type, and yields
     * EChargingFilterLoading and EChargingFilterError as the other states.
     */
    private fun updateEChargingFilter(customOptionsECharging: CustomOptionsECharging): o_2<MapFiltersViewState> =
        eChargingInteractor.updateEChargingFilters(EChargingFiltersMapper().map(customOptionsECharging))
            .d(
                v_2.I(
                    eChargingInteractor.getEChargingUserFilters(EChargingFiltersParams),
                    servicesInteractor.getServiceTypeStatus(ServiceTypeEnum.E_CHARGING.id)
                ) { eChargingFilters: EChargingFilters, eCharging: ServiceType ->
                    // The stored filters take the service's current enabled state
                    MapFiltersViewState.EChargingFilterUpdated(
                        eChargingFilters.copy(enabled = eCharging.isEnabled)
                    )
                }.z()
            )
            .k(MapFiltersViewState::class.java)
            .z0(MapFiltersViewState.EChargingFilterLoading)
            .p0 { MapFiltersViewState.EChargingFilterError(it) }

    override fun bindIntents() {
        // Each intent's payload goes to its own helper: the id list to getMapFilters and the
        // CustomOptionsECharging to updateEChargingFilter.
        val getFiltersViewState =
            intent(MapFiltersView::loadMapFiltersIntent)
                .F0 { getMapFilters(it) }

        val updateEChargingFilterViewState =
            intent(MapFiltersView::updateEChargingFilterIntent)
                .F0 { updateEChargingFilter(it) }
        val intentMerge =
            o_2.h0(
                getFiltersViewState,
                updateEChargingFilterViewState
            )

        subscribeViewState(intentMerge, MapFiltersView::render)
    }
}
