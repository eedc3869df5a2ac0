/*
 * Merges service details, generic e-charging info and a marker list into one
 * MapState.EChargingDetails for the marker given at construction.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import p40.ServiceDetails
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo

internal class EChargingDetailsCombiner(
    private val marker: Marker
) : (ServiceDetails, EChargingGenericInfo, List<EChargingMarker>) -> MapState.EChargingDetails {

    override fun invoke(
        serviceDetails: ServiceDetails,
        eChargingGenericInfo: EChargingGenericInfo,
        eChargingMarkerList: List<EChargingMarker>
    ): MapState.EChargingDetails {
        // The separately supplied marker list replaces whatever eChargingMarkerList the generic
        // info held.
        val eChargingInfo =
            eChargingGenericInfo.copy(eChargingMarkerList = eChargingMarkerList)

        // id comes from the constructor's marker, not the fetched data, and a null isAvailable
        // counts as unavailable, so null becomes false.
        return MapState.EChargingDetails(
            serviceDetails = serviceDetails,
            info = eChargingInfo,
            id = marker.info.id,
            available = eChargingGenericInfo.isAvailable ?: false
        )
    }
}
