/*
 * Converts an LBActivityStep into an ECActivityStep. Ids, dates, total price and duration are
 * copied directly, while consumption, status and the origin address go through the injected
 * mappers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECActivityStep

import javax.inject.Inject

class ActivityStepMapper @Inject constructor(
    private val addressMapper: AddressMapper,
    private val activityStepStatusMapper: ActivityStepStatusMapper,
    private val electricPowerMapper: ElectricPowerMapper
) {

    /**
     * A null origin address yields a null origin, since AddressMapper returns null for null input.
     */
    fun mapToECActivityStep(entity: LBActivityStep): ECActivityStep {
        // The charge speed must match an ECChargingSpeed constant name exactly. A null description
        // gives a null speed, and any other unmatched text makes valueOf throw
        // IllegalArgumentException.
        return ECActivityStep(
            activityStepId = entity.activityStepId,
            chargeSpeed = entity.origin.description?.let { ECChargingSpeed.valueOf(it) },
            consumption = electricPowerMapper.mapToECConsumption(entity.consumption),
            status = activityStepStatusMapper.mapToECActivityStepStatus(entity.status),
            startActivityStepDate = entity.startActivityStepDate,
            stopActivityStepDate = entity.stopActivityStepDate,
            totalPrice = entity.totalPrice,
            duration = entity.duration,
            origin = addressMapper.mapToECAddress(entity.origin.address)
        )
    }
}
