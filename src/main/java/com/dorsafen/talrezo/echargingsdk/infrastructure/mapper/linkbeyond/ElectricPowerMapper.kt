/*
 * Converts a nullable LBConsumption into a ConsumptionModel with the same unit and quantity, or
 * null for null, using named arguments.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel

import javax.inject.Inject

class ElectricPowerMapper @Inject constructor() {

    fun mapToECConsumption(entity: LBConsumption?): ConsumptionModel? =
        entity?.let { ConsumptionModel(unit = it.unit, quantity = it.quantity) }
}
