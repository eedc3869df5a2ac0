/*
 * Copies the cycle and tariff type codes between the network response and the domain model in
 * either direction, field for field and without conversion, so a round trip keeps the same codes.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ElectricRulesModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ElectricRulesApiResponse

import javax.inject.Inject

class ElectricRulesMapper @Inject constructor() {

    fun mapToElectricRulesModel(entity: ElectricRulesApiResponse) =
        ElectricRulesModel(
            cycleTypeCode = entity.cycleTypeCode,
            tariffTypeCode = entity.tariffTypeCode
        )

    fun mapToElectricRulesApiResponse(entity: ElectricRulesModel) =
        ElectricRulesApiResponse(
            cycleTypeCode = entity.cycleTypeCode,
            tariffTypeCode = entity.tariffTypeCode
        )

}
