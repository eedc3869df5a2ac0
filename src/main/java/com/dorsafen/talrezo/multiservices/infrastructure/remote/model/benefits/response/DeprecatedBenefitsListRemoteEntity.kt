/*
 * Models a benefits list response: the benefit entries, a total record count and an error flag,
 * each read by Gson from its named JSON key.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName

data class DeprecatedBenefitsListRemoteEntity(
    @SerializedName("BenefitList")
    val benefitList: List<DeprecatedBenefitRemoteEntity>,
    @SerializedName("TotalRecords")
    val totalRecords: Int,
    @SerializedName("HasErrors")
    val hasErrors: Boolean,
)
