/*
 * Builds the data for the favorite settings view. Each visible, favoritable service type becomes a
 * FavoriteSettingsItem, marked selected when the user's favorites hold its serviceId and carrying
 * that favorite's position as its order. Favorites are first sorted by position and then kept only
 * if the interactor accepts their type through isAutoServiceTypeOf. The items are sorted by order,
 * wrapped in FavoriteSettingsInfo, and passed to the injected mapper, whose result is returned.
 */
package pt.raldalix.domain.interactors.services

import bq.FavoriteServicesEntity
import bq.FavoriteSettingsInfo
import bq.FavoriteSettingsItem
import gq.ServiceTypeList
import nm.Mapper
import zp.CategoryList

/**
 *  Class to build favorite view information. Object will contain
 *  Service Types information (list) and Favorites (list)
 *  to set list favorites as selected in favorite view
 *
 **/
internal class FavoriteSettingsInfoBuilder(private val interactor: ServicesInteractor, private val mapper: Mapper<FavoriteSettingsInfo, *>) :
    Function3<ServiceTypeList, FavoriteServicesEntity, CategoryList, Any?> {

    /**
     *  {@inheritDoc}
     */
    override fun invoke(
        serviceTypeList: ServiceTypeList,
        favorites: FavoriteServicesEntity,
        categories: CategoryList
    ): Any? {

        val serviceList = serviceTypeList.items.filter {
            it.isFavoritable && it.isVisible
        }

        val favoritesList = ((favorites.favorites
            ?.sortedWith(FavoriteServiceOrderComparator()))?.filter {
                // A favorite with a null type is checked as an empty string rather than skipped.
                interactor.isAutoServiceTypeOf(it.type ?: "")
            }) ?: emptyList()

        val favoritesMapped =
            serviceList.map {
                val serviceName = it.name ?: ""
                val serviceIcon = it.icon?.url ?: ""
                // A service without a color is shown in black.
                val serviceColor = it.color ?: "#000000"
                val category = categories.categories.firstOrNull { category ->
                    category.id == it.categoryId
                }
                val categoryColor = category?.color ?: ""
                val isSelected =
                    favoritesList.firstOrNull { serviceItem ->
                        serviceItem.serviceId == it.serviceId
                    }
                val favoriteSelected = isSelected != null
                val favoriteType = it.type ?: ""
                // Every kept service type must have serviceId and categoryId set; a null throws
                // NullPointerException.
                val favoriteId = it.serviceId!!
                val favoriteCategoryId = it.categoryId!!
                // A service that is not a favorite gets order 0 for the final sort, the same value
                // as a favorite stored at position 0.
                val favoriteOrder = favoritesList.firstOrNull { fav ->
                    fav.serviceId == it.serviceId
                }?.position ?: 0

                FavoriteSettingsItem(
                    serviceName, serviceIcon, serviceColor, categoryColor,
                    favoriteSelected, favoriteId,
                    favoriteCategoryId, favoriteType, favoriteOrder
                )
            }.sortedWith(FavoriteSettingsOrderComparator())

        val favoriteSettings = FavoriteSettingsInfo(favoritesMapped)

        return mapper.map(favoriteSettings)
    }
}
