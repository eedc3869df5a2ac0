/*
 * Pairs a property id with two icon strings, one for the accessible state and one for the not
 * accessible state.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class ThemeIconPropertyApiResponse(
    @SerializedName("propertyId")
    val propertyId: String,
    @SerializedName("accessible")
    val accessible: String,
    @SerializedName("notAccessible")
    val notAccessible: String
)
