/*
 * Saves a new e-charging favorite for one user, built from a ChargingStationRequest, and places it
 * after the favorites the caller already loaded. The list passed in sets only the new position.
 * The request supplies the coordinates, the markers and the unique id. The result of
 * repository.database.save is returned as it is.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import echarging.ChargingStationRequest
import io.realm.RealmList
import pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm
import pg.e_2
import realmutils.RealmListUtils

internal class LocalServicesRepositoryImplAddFavoriteECharging3 constructor(
    private val request: ChargingStationRequest,
    private val userId: String,
    private val repository: LocalServicesRepositoryImpl
) : (List<FavoriteEChargingRealm>?) -> e_2 {
    override fun invoke(favoriteECharging: List<FavoriteEChargingRealm>?): e_2 {
        // The position equals the count of existing favorites: three loaded favorites give
        // position 3, and a null or empty list gives 0.
        val position: Int = if (!favoriteECharging.isNullOrEmpty()) favoriteECharging.size else 0
        val id: String = request.buildUniqueId(userId)

        val realmListOf: RealmList<FavoriteEChargingMarkerRealm> = RealmListUtils.toRealmList(request.markers().map { marker -> FavoriteEChargingMarkerRealm(
                linkLocationId = marker.linkLocationId,
                publisherId = marker.publisherId
            ) }
        )

        val value = FavoriteEChargingRealm(
            uniqueId = id,
            lng = request.lng(),
            lat = request.lat(),
            markersList = realmListOf,
            userId = userId,
            position = position
        )
        return repository.database.save(value)
    }
}
