/*
 * Returns a camera favorite's position and turns a null position into 0, so the result is always
 * an Int.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteCamerasRealm

internal object FavoriteCameraPositionSelector : (FavoriteCamerasRealm) -> Int {
    override fun invoke(it: FavoriteCamerasRealm) = it.position ?: 0
}
