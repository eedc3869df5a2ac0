/*
 * Predicate over favorite locations that accepts every favorite whatever its fields, so filtering
 * with it keeps them all.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteLocationRealm

object FavoriteServiceTypeAcceptor: (FavoriteLocationRealm) -> Boolean {

    override fun invoke(favorite: FavoriteLocationRealm): Boolean {
        return true
    }

}
