/*
 * Serializable snapshot of a primary digital service, with its lock flag, type, name, status and
 * allowed actions, plus optional nested payment method and roaming details.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import java.io.Serializable

/**
 * serviceId is nullable while serviceTypeId is always set, and availableActions is a single value,
 * not a collection.
 */
data class PrimaryDigitalServiceModel(
    val locked: Boolean,
    val serviceId: String?,
    val serviceTypeId: Int,
    val name: String,
    val status: ServiceStatus,
    val availableActions: ServiceActionType,
    val paymentMethod: PaymentMethodModel?,
    val roamingDetails: RoamingDetailsModel?
) : Serializable
