/*
 * Builds a FavoriteServicesEntity from stored favorite locations. The locations are first sorted
 * with PositionComparator. Each one that has both serviceId and date then becomes a
 * FavoriteServiceItem, and the rest are dropped while keeping the sorted order.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import favorites.FavoriteServiceItem
import favorites.FavoriteServicesEntity
import pt.raldalix.multiservices.database.model.FavoriteLocationRealm
import java.util.Date

internal object LocalServicesRepositoryImplGetFavoriteServicesTypes2 : (List<FavoriteLocationRealm>) -> FavoriteServicesEntity {
    override fun invoke(it: List<FavoriteLocationRealm>): FavoriteServicesEntity {
        val list = it.sortedWith(PositionComparator())
        val servicesMap = list.mapNotNull { service ->
            if (service.serviceId != null && service.date != null) {
                val date: Date = Date(service.date!!)
                // Position is forced with !!, so a record that has a serviceId and a date but a
                // null position throws NullPointerException.
                FavoriteServiceItem(
                    serviceId = service.serviceId!!,
                    date = date,
                    categoryId = service.categoryId,
                    position = service.position!!,
                    serviceType = service.serviceType
                )
            } else {
                null
            }
        }
        return FavoriteServicesEntity(list = servicesMap)
    }
}
