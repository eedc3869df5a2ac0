/*
 * Holds one activity step as an immutable Serializable value. Only activityStepId and status are
 * required, while charge speed, consumption, start and stop times, totalPrice, duration and origin
 * may each be null.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import java.io.Serializable
import java.math.BigDecimal

/**
 * totalPrice is a BigDecimal, so amounts keep exact decimal digits instead of binary
 * floating-point rounding.
 */
data class ECActivityStep(
    val activityStepId: String,
    val chargeSpeed: ECChargingSpeed?,
    val consumption: ConsumptionModel?,
    val status: ECActivityStepStatus,
    val startActivityStepDate: Long?,
    val stopActivityStepDate: Long?,
    val totalPrice: BigDecimal?,
    val duration: Long?,
    val origin: AddressModel?
): Serializable
