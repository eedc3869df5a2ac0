/*
 * Holds one near-me object parsed by Gson from a discovery response, with each property bound to
 * the JSON key in its SerializedName annotation. Source and shape are typed as the LBNearMeSource
 * and LBNearMeShape enums, while coordinates and availability reuse the shared GeoJSON and
 * availability response types.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.nearme

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBNearMeShape
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBNearMeSource
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.AvailabilityApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.GeoJsonApiResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "offer" is bound to nearMeOfferList, so each near-me object carries its own list of
 * NearMeOfferApiResponse entries. Only source and shape lack a null default in the constructor,
 * and color is kept as a Long.
 */
data class NearMeObjectApiResponse(
    @SerializedName("source")
    val source: LBNearMeSource,
    @SerializedName("shape")
    val shape: LBNearMeShape,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("coordinates")
    val coordinates: GeoJsonApiResponse? = null,
    @SerializedName("regionId")
    val regionId: String? = null,
    @SerializedName("color")
    val color: Long? = null,
    @SerializedName("availability")
    val availability: AvailabilityApiResponse? = null,
    @SerializedName("metadata")
    val metadata: String? = null,
    @SerializedName("offer")
    val nearMeOfferList: List<NearMeOfferApiResponse>? = null
)
