/*
 * Turns stored e-charging favorites into FavoriteEChargingEntity values in input order, filling
 * gaps with defaults instead of failing.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import echarging.ChargingStationRequest.EChargingMarkerRef
import echarging.FavoriteEChargingEntity
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm

internal object LocalServicesRepositoryImplGetFavoriteECharging2 : (List<FavoriteEChargingRealm>) -> List<FavoriteEChargingEntity> {
    override fun invoke(p1: List<FavoriteEChargingRealm>): List<FavoriteEChargingEntity> {
        return p1.map {
            FavoriteEChargingEntity(
                lat = it.lat ?: 0.0,
                lng = it.lng ?: 0.0,
                markersRef = it.markersList?.map { marker -> EChargingMarkerRef(linkLocationId = marker.linkLocationId ?: "", publisherId = marker.publisherId ?: "") } ?: emptyList()
            )
        }
    }
}
