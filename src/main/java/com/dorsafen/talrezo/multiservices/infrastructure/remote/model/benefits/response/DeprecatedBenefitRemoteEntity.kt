/*
 * Holds one benefit entry as Gson reads it from a remote JSON response, mapping each capitalized
 * JSON key to a property through its SerializedName annotation.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a JSON key missing from the response leaves that field null.
 */
data class DeprecatedBenefitRemoteEntity(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("OrderNumber")
    val orderNumber: Int? = null,
    @SerializedName("LogoUrl")
    val logoUrl: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("Lead")
    val lead: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("BenefitUrl")
    val benefitUrl: String? = null,
)
