/*
 * Pairs optional zone and name identifiers from JSON. Either key may be missing, which leaves it
 * null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

data class ZoneApiResponse(
    @SerializedName("zoneId") val zoneId: String? = null,
    @SerializedName("nameId") val nameId: String? = null
)
