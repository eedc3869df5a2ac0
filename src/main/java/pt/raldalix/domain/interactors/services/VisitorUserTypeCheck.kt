/*
 * Returns true only when the user type, looked up again by its name, equals VISITOR.
 */
package pt.raldalix.domain.interactors.services

import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity

internal object VisitorUserTypeCheck : (UserTypeEntity) -> Boolean {
    override fun invoke(userType: UserTypeEntity) = UserTypeEntity.VISITOR == UserTypeEntity.valueOf(userType.name)
}
