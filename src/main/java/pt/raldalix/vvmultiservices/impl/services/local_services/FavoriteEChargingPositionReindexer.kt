/*
 * Renumbers e-charging favorites to consecutive positions starting at zero, following their
 * current position order, by building new records that copy every other field.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm

object FavoriteEChargingPositionReindexer: ((List<FavoriteEChargingRealm>) -> List<FavoriteEChargingRealm>) {

    override fun invoke(favorites: List<FavoriteEChargingRealm>): List<FavoriteEChargingRealm> {
        val results = mutableListOf<FavoriteEChargingRealm>()
        // Each index equals the list size at that moment, so add(index, …) appends; for example
        // positions 5, 2, 9 are reordered to 2, 5, 9 and become 0, 1, 2.
        favorites.sortedWith(FavoriteEChargingPositionComparator()).forEachIndexed { index, favorite ->
            with(favorite) {
                results.add(
                    index,
                    FavoriteEChargingRealm(
                        uniqueId, this.markersList, userId, lat, lng, index
                    )
                )
            }
        }
        return results
    }
}
