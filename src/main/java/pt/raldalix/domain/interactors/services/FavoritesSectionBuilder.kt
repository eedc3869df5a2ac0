package pt.raldalix.domain.interactors.services

import bq.FavoriteServicesEntity
import gq.ServiceType
import gq.ServiceTypeList
import kn.FavoriteItem
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import zp.CategoryList

/**
 *  Class to build favorites section from the Service Types information (list),
 *  the Favorites (list) and the service categories
 *
 **/
internal class FavoritesSectionBuilder(private val interactor: ServicesInteractor) :
    Function3<ServiceTypeList, FavoriteServicesEntity, CategoryList, List<FavoriteItem>> {

    /**
     *  Returns a list of items containing information about
     *  %Service Type%, and %Favorite info%.
     *  Result is a list of [FavoriteItem]
     */
    override fun invoke(
        serviceTypeList: ServiceTypeList,
        favorites: FavoriteServicesEntity,
        categories: CategoryList
    ): List<FavoriteItem> {

        val favoritesSorted = (favorites.favorites
                ?.sortedWith(FavoritesSectionOrderComparator()))

        val user = favoritesSorted?.map { it.type } ?: emptyList()

        val userFavorites = user.filter {
            interactor.isAutoServiceTypeOf(it ?: "")
        }

        // The result follows the order of serviceTypeList, not the favorite positions. Only
        // visible types found among the user's favorites are kept.
        val favItems = serviceTypeList.items.filter { fav ->
            userFavorites.contains(fav.type) && fav.isVisible
        }.toMutableList()

        // Append the "add favorite" entry while not every favoritable service is a favorite
        if (favItems.count() != serviceTypeList.items.count { it.isFavoritable }) {
            // With 5 favoritable types and 3 visible favorites, the counts differ, so the add
            // entry is appended.
            favItems.add(favItems.count(), ServiceType(
                type = ServiceTypeEnum.ADD_FAVORITE.type
            ))
        }

        return favItems.map {

            if (ServiceTypeEnum.ADD_FAVORITE.type == it.type) {
                // The add entry's position is the list size including itself, for example 4 with
                // three favorites.
                FavoriteItem(it.copy(categoryName = null, categoryColor = null), null, favItems.count())
            } else {
                // Every shown service must have a matching category, or first throws.
                val category = categories.categories.first { category -> category.id == it.categoryId }
                val categoryName = category.name ?: ""
                val categoryColor = category.color ?: ""
                // When favorites exist, each shown service must match one of them by serviceId, or
                // first throws.
                val position = if (!favorites.favorites.isNullOrEmpty()) {
                    favorites.favorites!!.first { fav ->
                        it.serviceId == fav.serviceId
                    }.position
                } else 0
                FavoriteItem(
                    it.copy(
                        categoryName = categoryName,
                        categoryColor = categoryColor
                    ), category, position)
            }
        }
    }
}
