/*
 * Converts charging-station requests into favorite records owned by the user id given at
 * construction. Each record copies the station's coordinates and position, and turns every marker
 * key/value pair into a favorite marker record. The output list has the same size and order as the
 * input.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import ap.ChargingStationRequest
import pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm
import wr.toRealmList

class EChargingReorderMapper(private val userId: String) :
    ((List<ChargingStationRequest>) -> List<FavoriteEChargingRealm>) {

    /**
     * uniqueId is derived per station from the same userId, so one mapper instance only yields
     * records and ids for a single user.
     */
    override fun invoke(chargingStations: List<ChargingStationRequest>): List<FavoriteEChargingRealm> {
        return chargingStations.map { chargingStation ->
            with(chargingStation) {
                // This local shadows the station's markers property inside with; the right side
                // still reads the station's markers, and markersList below gets the converted
                // list.
                val markers = markers.map { marker ->
                    FavoriteEChargingMarkerRealm(
                        markerKey = marker.markerKey,
                        markerValue = marker.markerValue
                    )
                }
                FavoriteEChargingRealm(
                    uniqueId = chargingStation.uniqueId(userId),
                    lng = lng,
                    lat = lat,
                    userId = userId,
                    markersList = markers.toRealmList(),
                    position = chargingStation.position
                )
            }
        }
    }
}
