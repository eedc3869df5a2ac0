package pt.raldalix.domain.interactors.services

import kn.FavoriteItem

/**
 *  Transform class to identity convert a [List] of
 *  [FavoriteItem] into an [Iterable]
 **/
internal object FavoriteItemsIdentity : Function1<List<FavoriteItem>, Iterable<FavoriteItem>> {

    /**
     *  {@inheritDoc}
     *
     *  @return the same list of [FavoriteItem]
     */
    override fun invoke(favoritesList: List<FavoriteItem>): Iterable<FavoriteItem> {
        // No copy is made; the caller receives the same list instance.
        return favoritesList
    }
}
