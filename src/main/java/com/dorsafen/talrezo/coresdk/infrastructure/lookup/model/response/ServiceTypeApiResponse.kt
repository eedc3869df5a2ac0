/*
 * Gson fills one service type by JSON key. The id, type, name and serviceCategory fields are
 * declared non-null, while the five flag, grouping and ordering fields are nullable and stay null
 * when absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.google.gson.annotations.SerializedName

data class ServiceTypeApiResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("serviceCategory")
    val serviceCategory: String,
    @SerializedName("isComplementary")
    val isComplementary: Boolean?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("isSecondaryAccountShareable")
    val isSecondaryAccountShareable: Boolean?,
    @SerializedName("paymentGroup")
    val paymentGroup: Int?
)
