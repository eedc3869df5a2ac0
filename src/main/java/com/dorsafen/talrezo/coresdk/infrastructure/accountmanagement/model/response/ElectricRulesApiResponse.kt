/*
 * Carries two integer codes, cycle type and tariff type, that Gson decodes from a JSON object.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.google.gson.annotations.SerializedName

data class ElectricRulesApiResponse(
    @SerializedName("cycleTypeCode")
    val cycleTypeCode: Int,
    @SerializedName("tariffTypeCode")
    val tariffTypeCode: Int,
)
