/*
 * Holds one property as Gson reads it: the JSON key propertyId becomes an LBPropertyIdentifier
 * enum, and value stays raw text.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBPropertyIdentifier
import com.google.gson.annotations.SerializedName

data class PropertyApiResponse(
    @SerializedName("propertyId")
    val identifier: LBPropertyIdentifier?,
    @SerializedName("value")
    val value: String
)
