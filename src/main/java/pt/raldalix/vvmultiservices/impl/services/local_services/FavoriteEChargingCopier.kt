/*
 * Builds a new FavoriteEChargingRealm for each record and keeps the input order. lng, lat,
 * markersList, userId, uniqueId and position are passed over unchanged.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm

internal object FavoriteEChargingCopier : (List<FavoriteEChargingRealm>) -> List<FavoriteEChargingRealm> {
    override fun invoke(it: List<FavoriteEChargingRealm>): List<FavoriteEChargingRealm> {
        // An empty input list gives an empty output list.
        return it.map { record ->
            FavoriteEChargingRealm(
                lng = record.lng,
                lat = record.lat,
                markersList = record.markersList,
                userId = record.userId,
                uniqueId = record.uniqueId,
                position = record.position
            )
        }
    }
}
