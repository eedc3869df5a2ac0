/*
 * Returns an e-charging favorite's position and reads a null position as 0, so callers always get
 * an Int.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm

internal object FavoriteEChargingPositionSelector : (FavoriteEChargingRealm) -> Int {
    override fun invoke(it: FavoriteEChargingRealm): Int {
        return it.position ?: 0
    }
}
