/*
 * Groups a user id, a user type, a service type and VVM vehicles into one Triple, with the id and
 * user type paired as its first element, so the four values travel as a single object.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import wl.VVMVehiclesEntity

internal object ServiceTypeDetailsTripleBuilder : (String, UserTypeEntity, ServiceType, VVMVehiclesEntity) ->
        Triple<Pair<String, UserTypeEntity>, ServiceType, VVMVehiclesEntity> {

    override fun invoke(userId: String,
                        userType: UserTypeEntity,
                        serviceTypeEntity: ServiceType,
                        vvmVehiclesEntity: VVMVehiclesEntity): Triple<Pair<String, UserTypeEntity>, ServiceType, VVMVehiclesEntity> {
        return Triple(Pair(userId, userType), serviceTypeEntity, vvmVehiclesEntity)
    }
}
