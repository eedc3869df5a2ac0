/*
 * Assembles MapState.DefaultFilters from the default filter ids, a flag and the e-charging
 * filters, with the filters' eChargingEnabled taken from the service type's isEnabled.
 */
package pt.raldalix.vvmultiservices.ui.map

import gq.ServiceType
import n80.MapState
import pt.talrezo.echarging.ui.map.models.EChargingFilters

internal object DefaultFiltersMapper : (List<Int?>, Boolean, EChargingFilters, ServiceType) -> MapState.DefaultFilters {
    override fun invoke(
        defaultMapFilters: List<Int?>,
        flag: Boolean,
        eChargingFilters: EChargingFilters,
        eCharging: ServiceType
    ): MapState.DefaultFilters {
        // copy leaves the caller's filters untouched and keeps every other field; for example,
        // filters with eChargingEnabled true and a disabled service type yield false.
        val eChargingFiltersEnabled =
            eChargingFilters.copy(
                eChargingEnabled = eCharging.isEnabled
            )
        return MapState.DefaultFilters(defaultMapFilters, flag, eChargingFiltersEnabled)
    }
}
