/*
 * Builds an edit of a favorite service from a versioned item and saves it to the local services
 * repository for the fixed user. The edit carries the item's service id, category id and order,
 * and the version is passed alongside it.
 */
package pt.raldalix.domain.interactors.services

import bq.FavoriteServiceItem
import bq.EditFavoriteEntity
import pg.e_2
import wh.VersionedValue

internal class FavoriteServicesOrderUpdater(private val interactor: ServicesInteractor, private val userId: String) :
        (VersionedValue<FavoriteServiceItem>) -> e_2 {
    /**
     * The first EditFavoriteEntity argument is always true here, so only the ids, order and
     * version differ between calls.
     */
    override fun invoke(value: VersionedValue<FavoriteServiceItem>): e_2 =
            interactor.localServicesRepository.updateFavoriteEntity(
                    EditFavoriteEntity(
                            true,
                            value.value.serviceId,
                            value.value.categoryId,
                            value.value.order
                    ),
                    userId,
                    value.version)
}
