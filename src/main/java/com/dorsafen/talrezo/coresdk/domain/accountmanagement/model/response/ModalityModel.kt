/*
 * Describes one modality held on an account: its type and description, payment plan, identifier
 * and additive status, vehicle requirement, split-billing role, and optional lists of
 * complementary services, digital services and usage rules.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import java.io.Serializable

/**
 * The types do not tie licensePlate to requiresVehicle, so callers must handle a null plate
 * whether or not a vehicle is required.
 */
data class ModalityModel(
    val modalityId: String,
    val modalityTypeId: Int,
    val modalityDescription: String,
    val paymentPlan: PaymentPlanType?,
    val identifierStatus: IdentifierStatus,
    val requiresVehicle: Boolean,
    val licensePlate: String?,
    val isSplitBilling: Boolean,
    val isSplitBillingHolder: Boolean,
    val additiveStatus: AdditiveStatus,
    val complementaryServices: List<ComplementaryServiceModel>?,
    val digitalServices: List<PrimaryDigitalServiceModel>?,
    val detailedUsageRules: List<DetailedUsageRulesModel>?
): Serializable
