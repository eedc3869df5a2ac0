/*
 * Carries a modality summary that Gson reads from JSON, filling each property from the key given
 * in its SerializedName annotation.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * licensePlate and downgradeDate are the only nullable properties, so callers must handle their
 * absence; all other properties are declared non-null.
 */
data class ModalitySummaryApiResponse(
    @SerializedName("modalityId")
    val modalityId: String,

    @SerializedName("modalityTypeId")
    val modalityTypeId: Int,

    @SerializedName("modalityDescription")
    val modalityDescription: String,

    @SerializedName("licensePlate")
    val licensePlate: String?,

    @SerializedName("paymentPlan")
    val paymentPlan: String,

    @SerializedName("identifierStatus")
    val identifierStatus: String,

    @SerializedName("requiresVehicle")
    val requiresVehicle: Boolean,

    @SerializedName("downgradeDate")
    val downgradeDate: Date?,

    @SerializedName("isSplitBilling")
    val isSplitBilling: Boolean,

    @SerializedName("isSplitBillingHolder")
    val isSplitBillingHolder: Boolean
)
