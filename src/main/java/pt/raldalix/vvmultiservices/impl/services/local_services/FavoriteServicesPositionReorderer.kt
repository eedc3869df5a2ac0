/*
 * Sorts favorite locations by position and rebuilds them with each position reset to its
 * zero-based sorted index, copying the other fields.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteLocationRealm

object FavoriteServicesPositionReorderer: ((List<FavoriteLocationRealm>) -> List<FavoriteLocationRealm>) {

    override fun invoke(services: List<FavoriteLocationRealm>): List<FavoriteLocationRealm> {
        // Gaps and duplicates collapse; for example positions 3, 7, 7 become 0, 1, 2, and the tied
        // records keep their input order because sortedWith is stable.
        return services.sortedWith(FavoriteLocationReorderComparator()).mapIndexed { index, service ->
            FavoriteLocationRealm(
                service.uniqueId,
                service.serviceId,
                service.userId,
                service.date,
                service.categoryId,
                index,
                service.serviceType
            )
        }
    }

}
