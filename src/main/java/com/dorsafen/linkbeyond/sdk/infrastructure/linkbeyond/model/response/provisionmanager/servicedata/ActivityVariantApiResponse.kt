/*
 * Carries one activity variant as parsed by Gson: an id, a code, a short name and a description,
 * all of them non-null strings with no defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class ActivityVariantApiResponse(
    @SerializedName("variantId")
    val variantId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("shortName")
    val shortName: String,
    @SerializedName("desc")
    val desc: String
)
