/*
 * Gson target for one category object, with the JSON keys bound to the fields below.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.google.gson.annotations.SerializedName

/**
 * The id and order fields are nullable, so the JSON may leave them out or send them as null.
 */
data class CategoryApiResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("primaryColor")
    val primaryColor: String,
    @SerializedName("secondaryColor")
    val secondaryColor: String
)
