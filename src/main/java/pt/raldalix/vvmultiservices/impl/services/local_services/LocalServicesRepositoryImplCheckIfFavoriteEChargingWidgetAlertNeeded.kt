/*
 * Tells whether one user still needs the favorite e-charging widget alert. It returns false once
 * any record for that user has shown set to true, and true otherwise; a null shown counts as not
 * shown.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert

internal class LocalServicesRepositoryImplCheckIfFavoriteEChargingWidgetAlertNeeded constructor(
    private val userId: String
) : (List<FavoriteEChargingWidgetAlert>) -> Boolean {
    override fun invoke(it: List<FavoriteEChargingWidgetAlert>): Boolean {
        for (widget in it) {
            if ((widget.shown == true) && widget.userId == userId) {
                return false
            }
        }
        return true
    }
}
