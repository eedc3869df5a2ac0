/*
 * Sorts favorite locations by position and returns new records with every position raised by one,
 * copying all other fields.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteLocationRealm

object FavoriteServicesPositionIncreaser: ((List<FavoriteLocationRealm>) -> List<FavoriteLocationRealm>) {

    override fun invoke(services: List<FavoriteLocationRealm>): List<FavoriteLocationRealm> {
        // A null position stays null; for example positions 0, 1, 2 become 1, 2, 3, leaving 0
        // unused.
        return services.sortedWith(FavoriteLocationPositionComparator()).map { service ->
            FavoriteLocationRealm(
                service.uniqueId,
                service.serviceId,
                service.userId,
                service.date,
                service.categoryId,
                service.position?.plus(1),
                service.serviceType
            )
        }
    }

}
