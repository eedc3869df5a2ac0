/*
 * Converts activity step statuses between the LB and EC enums by constant name, in both
 * directions. A name missing from the target enum makes valueOf throw IllegalArgumentException.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus

import javax.inject.Inject

class ActivityStepStatusMapper @Inject constructor() {

    fun mapToECActivityStepStatus(entity: LBActivityStepStatus): ECActivityStepStatus {
        return ECActivityStepStatus.valueOf(entity.name)
    }

    fun mapToLBActivityStepStatus(entity: ECActivityStepStatus): LBActivityStepStatus {
        return LBActivityStepStatus.valueOf(entity.name)
    }
}
