/*
 * Builds MapState.EChargingValidUser from user info captured at construction plus a charging
 * status supplied on each call.
 */
package pt.raldalix.vvmultiservices.ui.map

import n80.MapState
import p40.EChargingUserInfo
import pt.raldalix.domain.deprecated.repositories.mobility.enums.EChargingStatus

internal class CheckEChargingValidUserMapper(private val userInfo: EChargingUserInfo) : (EChargingStatus) ->
MapState.EChargingValidUser {
    /**
     * Passes isValid, cards, service and card positionally from the same userInfo on every call,
     * so only status differs between results from one instance.
     */
    override fun invoke(status: EChargingStatus): MapState.EChargingValidUser =
        MapState.EChargingValidUser(
            userInfo.isValid,
            userInfo.cards,
            userInfo.service,
            userInfo.card,
            status
        )
}
