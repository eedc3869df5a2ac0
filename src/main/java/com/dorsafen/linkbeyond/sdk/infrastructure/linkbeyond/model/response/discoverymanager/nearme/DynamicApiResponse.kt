/*
 * Carries optional details for a near-me item: publisher and operator ids, availability, and
 * metadata kept as a plain string.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so DynamicApiResponse() builds an empty
 * instance.
 */
data class DynamicApiResponse(
    @SerializedName(value = "publisherId")
    val publisherId: String? = null,
    @SerializedName(value = "operatorId")
    val operatorId: String? = null,
    @SerializedName(value = "availability")
    val availability: AvailabilityApiResponse? = null,
    @SerializedName(value = "metadata")
    val metadata: String? = null,
)
