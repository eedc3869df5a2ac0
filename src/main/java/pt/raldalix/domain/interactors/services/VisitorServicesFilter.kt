/*
 * Returns an empty services response when visitor access is off or the user is a visitor.
 * Otherwise it passes the additional services through unchanged.
 */
package pt.raldalix.domain.interactors.services

import fq.GenericServicesResponse
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity

class VisitorServicesFilter (
        private val userType: UserTypeEntity
) : (Boolean, GenericServicesResponse) -> GenericServicesResponse {

    override fun invoke(visitorAllowed: Boolean, additionalServices: GenericServicesResponse) =
            when {
            !visitorAllowed || userType == UserTypeEntity.VISITOR -> GenericServicesResponse(emptyList())
            else -> additionalServices
            }
}
