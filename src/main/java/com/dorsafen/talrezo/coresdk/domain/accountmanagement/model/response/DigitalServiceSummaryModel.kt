/*
 * Serializable digital service summary with the same fields as ComplementaryServiceModel in a
 * different order, so positional construction and destructuring differ between the two.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import java.io.Serializable

data class DigitalServiceSummaryModel(
    val serviceId: String,
    val serviceTypeId: Int,
    val name: String,
    val locked: Boolean,
    val status: ServiceStatus,
    val availableActions: ServiceActionType
) : Serializable
