/*
 * Reports whether any stored favorite belongs to the configured user and has markers that the
 * repository's hasMatchingMarkers accepts against the configured marker list.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import ap.ChargingStationRequest
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm

class FavoriteEChargingMatcher(
    private val userId: String,
    private val impl: LocalServicesRepositoryImpl,
    private val markers: List<ChargingStationRequest.EChargingMarkerRef>
) : ((List<FavoriteEChargingRealm>) -> Boolean){

    override operator fun invoke(favorites: List<FavoriteEChargingRealm>): Boolean {
        // An empty favorites list yields false, and a null markersList is checked as an empty
        // list.
        return favorites.any { favorite ->
            favorite.userId == userId && impl.hasMatchingMarkers(markers, favorite.markersList.orEmpty())
        }
    }

}
