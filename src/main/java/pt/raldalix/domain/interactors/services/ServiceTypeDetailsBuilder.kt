/*
 * Turns nine inputs (login, vehicle, loyalty, URL and e-charging values) into one call to the
 * interactor's buildServiceTypeDetails, together with the service type and user type fixed at
 * construction. Before delegating it derives one flag of its own, whether e-charging is available.
 */
package pt.raldalix.domain.interactors.services

import gq.ServiceType
import pt.raldalix.domain.deprecated.repositories.mobility.enums.EChargingStatus
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity

internal class ServiceTypeDetailsBuilder(
    private val interactor: ServicesInteractor,
    private val serviceType: ServiceType,
    private val userType: UserTypeEntity
) :
    (Boolean, Boolean, Boolean, Pair<Boolean, Boolean>, String, String, EChargingStatus, Boolean, Boolean) ->
            ServiceType {

    override fun invoke(
        logInStatus: Boolean,
        vvm: Boolean,
        hasAssociatedVehicle: Boolean,
        hasLoyaltyIsReactivatePair: Pair<Boolean, Boolean>,
        askIdentifierUrl: String,
        accessUrlWithUserSessionIfNeeded: String,
        eChargingStatus: EChargingStatus,
        isEligible: Boolean,
        isEChargingFeatureToggleEnabled: Boolean
    ): ServiceType {
        // A null code is looked up as an empty string.
        val serviceTypeEnumCode = ServiceTypeEnum.fromName(serviceType.code ?: "")
        // True only when the code maps to E_CHARGING and the status reports the service enabled;
        // for example, E_CHARGING with isServiceEnabled false gives false.
        val isEChargingAvailable =
            serviceTypeEnumCode == ServiceTypeEnum.E_CHARGING && eChargingStatus.isServiceEnabled
        // Arguments are passed by position, so the adjacent Booleans and Strings must keep this
        // order.
        return interactor.buildServiceTypeDetails(
            serviceType,
            logInStatus,
            userType,
            vvm,
            hasAssociatedVehicle,
            hasLoyaltyIsReactivatePair,
            askIdentifierUrl,
            accessUrlWithUserSessionIfNeeded,
            isEChargingAvailable,
            eChargingStatus,
            isEligible,
            isEChargingFeatureToggleEnabled
        )
    }
}
