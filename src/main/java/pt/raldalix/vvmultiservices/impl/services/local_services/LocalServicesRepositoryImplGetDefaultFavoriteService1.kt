/*
 * Converts each stored default favorite service to a DefaultFavoriteEntity through
 * DefaultFavoriteMapper.toEntity, one for one and in the same order; an empty list gives an empty
 * list.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import mappers.DefaultFavoriteMapper
import favorites.DefaultFavoriteEntity
import pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm

internal object LocalServicesRepositoryImplGetDefaultFavoriteService1 : (List<DefaultFavoriteServiceRealm>) -> List<DefaultFavoriteEntity> {
    override fun invoke(it: List<DefaultFavoriteServiceRealm>): List<DefaultFavoriteEntity> {
        return it.map { DefaultFavoriteMapper.toEntity(it) }
    }
}
