/*
 * Tells whether one user still needs the on-going services tutorial. It returns false once any
 * record for that user has shown set to true, and true otherwise, including for an empty list.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm

internal class LocalServicesRepositoryImplCheckIfOnGoingServicesTutorialRequired constructor(
    private val userId: String
) : (List<OnGoingServicesTutorialRealm>) -> Boolean {
    override fun invoke(it: List<OnGoingServicesTutorialRealm>): Boolean {
        for (tutorial in it) {
            if ((tutorial.shown == true) && tutorial.userId == userId) {
                return false
            }
        }
        return true
    }
}
