/*
 * Turns a nullable LBConsumption into a ConsumptionModel, or null for null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.common.LBConsumption
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel

import javax.inject.Inject

class ConsumptionMapper @Inject constructor() {

    fun mapToECConsumption(consumption: LBConsumption?): ConsumptionModel? {
        // Arguments are positional, quantity first and then unit, so the constructor's parameter
        // order matters here.
        return consumption?.let { ConsumptionModel(consumption.quantity, consumption.unit) }
    }
}
