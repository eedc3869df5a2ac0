/*
 * Serializable modality summary where only modalityId is required. Every other field defaults to
 * null when omitted.
 */
package com.dorsafen.talrezo.multiservices.domain.account.model

import java.io.Serializable

data class ModalitySummaryEntity(
    val modalityId: String,
    val modalityTypeId: Int? = null,
    val modalityDescription: String? = null,
    val plateNumber: String? = null,
    val paymentPlan: PaymentPlanEntity? = null,
    val identifierStatus: IdentifierStatusEntity? = null,
    val requiresVehicle: Boolean? = null
) : Serializable
