/*
 * Describes one catalog location with required identifiers and removal flag, plus optional
 * address, map feature and details.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import com.mapbox.geojson.Feature
import java.io.Serializable

data class LocationModel(
    val locationId: String,
    val name: String?,
    val serviceTypeId: Int,
    val serviceResourceId: Int,
    val wasRemoved: Boolean,
    val address: AddressModel?,
    val feature: Feature?,
    val details: LocationDetailsModel?,
    val distance: Float? = null
): Serializable
