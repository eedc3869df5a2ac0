/*
 * Makes a new FavoriteCamerasRealm for each record, passing on only id and position and keeping
 * the input order.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteCamerasRealm

internal object FavoriteCameraCopier : (List<FavoriteCamerasRealm>) -> List<FavoriteCamerasRealm> {
    override fun invoke(it: List<FavoriteCamerasRealm>): List<FavoriteCamerasRealm> {
        return it.map { record ->
            FavoriteCamerasRealm(
                id = record.id,
                position = record.position
            )
        }
    }
}
