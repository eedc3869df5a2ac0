/*
 * Adds a favorite for a user only when the current favorites hold no entry with the same id.
 */
package pt.raldalix.domain.interactors.e_charging

import favorites.EditFavoriteEntity
import favorites.FavoriteServicesEntity
import pg.a_2

internal class AddServiceToFavoritesLambda(
    private val interactor: EChargingInteractor,
    private val favorite: EditFavoriteEntity,
    private val userId: String,
) : (FavoriteServicesEntity) -> a_2 {
    /**
     * On a match the repository is not touched and a_2.f() is returned; a null favorites list
     * counts as no match, and then prepareFavorites is chained with addFavorite through c.
     */
    override fun invoke(it: FavoriteServicesEntity) =
        it.favorites
            ?.firstOrNull { favorite.id == it.id }
            ?.let { a_2.f() }
            ?: interactor.localServicesRepository.prepareFavorites()
                .c(interactor.localServicesRepository.addFavorite(favorite, userId))
}
