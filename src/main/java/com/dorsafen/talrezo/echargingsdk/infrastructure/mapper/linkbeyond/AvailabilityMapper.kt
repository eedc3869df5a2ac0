/*
 * Turns an LBAvailability into an ECAvailability by matching its info text to an
 * ECAvailabilityType constant name. Null input gives null, and null info gives null info.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAvailability
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECAvailability

import javax.inject.Inject

internal class AvailabilityMapper @Inject constructor() {

    fun mapToECAvailability(entity: LBAvailability?) = entity?.let {
        ECAvailability(
            info = entity.info?.let { ECAvailabilityType.valueOf(it) }
        )
    }
}
