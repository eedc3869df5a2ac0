/*
 * Holds one modality as Gson decodes it from an account-management JSON response, with each
 * property bound to the JSON key named in its @SerializedName annotation. The nested lists reuse
 * the complementary-service, digital-service and usage-rule response types.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only licensePlate and the three lists are declared nullable. Gson fills fields by reflection, so
 * a key missing for any other property can still leave null behind its non-null type.
 */
data class ModalityApiResponse(
    @SerializedName("modalityId")
    val modalityId: String,
    @SerializedName("modalityTypeId")
    val modalityTypeId: Int,
    @SerializedName("modalityDescription")
    val modalityDescription: String,
    @SerializedName("paymentPlan")
    val paymentPlan: String,
    @SerializedName("identifierStatus")
    val identifierStatus: String,
    @SerializedName("requiresVehicle")
    val requiresVehicle: Boolean,
    @SerializedName("licensePlate")
    val licensePlate: String?,
    @SerializedName("isSplitBilling")
    val isSplitBilling: Boolean,
    @SerializedName("isSplitBillingHolder")
    val isSplitBillingHolder: Boolean,
    @SerializedName("additiveStatus")
    val additiveStatus: String,
    @SerializedName("complementaryServices")
    val complementaryServices: List<ComplementaryServiceApiResponse>?,
    @SerializedName("digitalServices")
    val digitalServices: List<PrimaryDigitalServiceApiResponse>?,
    @SerializedName("detailedUsageRules")
    val detailedUsageRules: List<DetailedUsageRulesApiResponse>?
)
