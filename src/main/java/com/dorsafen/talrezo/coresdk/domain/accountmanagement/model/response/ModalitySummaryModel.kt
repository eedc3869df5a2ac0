/*
 * Immutable summary of one modality, holding its ids, description, payment plan and identifier
 * status. It implements Serializable, and its Date and enum fields are serializable too.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import java.io.Serializable
import java.util.Date

/**
 * The Boolean flags are independent fields, and nothing here ties requiresVehicle to licensePlate
 * being non-null.
 */
data class ModalitySummaryModel(
    val modalityId: String,
    val modalityTypeId: Int,
    val modalityDescription: String,
    val licensePlate: String?,
    val paymentPlan: PaymentPlanType,
    val identifierStatus: IdentifierStatus,
    val requiresVehicle: Boolean,
    val downgradeDate: Date?,
    val isSplitBilling: Boolean,
    val isSplitBillingHolder: Boolean
) : Serializable
