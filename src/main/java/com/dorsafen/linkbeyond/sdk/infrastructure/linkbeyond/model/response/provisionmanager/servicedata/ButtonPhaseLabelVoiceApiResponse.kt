/*
 * Holds up to three activation and three execution voice option strings for a label, each optional
 * and null by default.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys spell "Activ" while the properties say "Active"; the SerializedName values, not
 * the property names, must match the incoming keys.
 */
data class ButtonPhaseLabelVoiceApiResponse(
    @SerializedName("usageExtendVoiceActivOption1")
    val usageExtendVoiceActiveOption1: String? = null,
    @SerializedName("usageExtendVoiceActivOption2")
    val usageExtendVoiceActiveOption2: String? = null,
    @SerializedName("usageExtendVoiceActivOption3")
    val usageExtendVoiceActiveOption3: String? = null,
    @SerializedName("usageExtendVoiceExecOption1")
    val usageExtendVoiceExecOption1: String? = null,
    @SerializedName("usageExtendVoiceExecOption2")
    val usageExtendVoiceExecOption2: String? = null,
    @SerializedName("usageExtendVoiceExecOption3")
    val usageExtendVoiceExecOption3: String? = null,
)
