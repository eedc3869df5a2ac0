/*
 * Builds domain roaming details from the API response. Contract and virtual card are copied
 * unchanged, and electric rules go to ElectricRulesMapper only when present, otherwise the field
 * stays null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.RoamingDetailsModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.RoamingDetailsApiResponse
import javax.inject.Inject

class RoamingDetailsMapper @Inject constructor(
    private val electricRulesMapper: ElectricRulesMapper
) {

    fun mapToRoamingDetailsModel(entity: RoamingDetailsApiResponse): RoamingDetailsModel =
        RoamingDetailsModel(
            contract = entity.contract,
            virtualCard = entity.virtualCard,
            electricRules = entity.electricRules?.let {
                electricRulesMapper.mapToElectricRulesModel(it)
            }
        )
}
