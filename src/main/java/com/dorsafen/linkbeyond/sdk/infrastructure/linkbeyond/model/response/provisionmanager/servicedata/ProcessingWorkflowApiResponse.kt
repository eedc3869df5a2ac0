/*
 * Carries the workflow options that Gson reads from JSON, and maps transactionTrigger to the
 * LBTransactionTriggerType enum.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTransactionTriggerType
import com.google.gson.annotations.SerializedName

/**
 * sameDevice is the only property with no nullable type and no default, so it is the one value the
 * JSON is expected to carry; every other property falls back to null.
 */
data class ProcessingWorkflowApiResponse(
    @SerializedName("sameDevice")
    val sameDevice: Boolean,
    @SerializedName("validation")
    val validation: String? = null,
    @SerializedName("userProfile")
    val userProfile: String? = null,
    @SerializedName("priceRefresh")
    val priceRefresh: Long? = null,
    @SerializedName("priceCalculation")
    val priceCalculation: String? = null,
    @SerializedName("transactionTrigger")
    val transactionTrigger: LBTransactionTriggerType? = null,
    @SerializedName("transactionClearing")
    val transactionClearing: String? = null
)
