/*
 * Tells whether one user still needs the favorite camera widget alert. It returns false once any
 * record for that user has shown set to true, and true otherwise, including for an empty list.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert

internal class LocalServicesRepositoryImplCheckIfFavoriteCameraWidgetAlertNeeded constructor(
    private val userId: String
) : (List<FavoriteCameraWidgetAlert>) -> Boolean {
    override fun invoke(it: List<FavoriteCameraWidgetAlert>): Boolean {
        for (widget in it) {
            if ((widget.shown == true) && widget.userId == userId) {
                return false
            }
        }
        return true
    }
}
