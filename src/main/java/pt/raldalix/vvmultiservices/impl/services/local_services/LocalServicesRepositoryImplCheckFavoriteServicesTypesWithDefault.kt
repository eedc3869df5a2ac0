/*
 * Marks each service type that repository.serviceTypesOf picks from a ServiceTypeList as a
 * favorite for one user. It saves them through repository.saveFavoriteServicesTypes and returns
 * that call's e_2.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import favorites.EditFavoriteEntity
import servicetypes.ServiceTypeList
import pg.e_2

internal class LocalServicesRepositoryImplCheckFavoriteServicesTypesWithDefault constructor(
    private val repository: LocalServicesRepositoryImpl,
    private val userId: String
) : (ServiceTypeList) -> e_2 {
    override fun invoke(it: ServiceTypeList): e_2 {
        val serviceTypesEntity: List<EditFavoriteEntity> = repository.serviceTypesOf(it).map { favorite ->
            val serviceId: Int = favorite.serviceId!!
            val position: Int = favorite.position!!
            val serviceType: String = favorite.serviceType!!
            EditFavoriteEntity(
                markAsFavorite = true,
                serviceId = serviceId,
                position = position,
                serviceType = serviceType
            )
        }
        return repository.saveFavoriteServicesTypes(serviceTypesEntity, userId)
    }
}
