/*
 * Turns a nullable string into an ECChargingSpeed by exact enum constant name; null gives null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed

import javax.inject.Inject

class ECChargingSpeedMapper @Inject constructor() {

    fun mapToECChargeSpeed(speed: String?): ECChargingSpeed? =
        speed?.let { ECChargingSpeed.valueOf(speed) }
}
