/*
 * Flat storage record for one location: identifiers, a removal flag, and a nullable address,
 * GeoJSON feature and details. It keeps no computed distance value.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.location.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import com.mapbox.geojson.Feature

data class LocationSummaryEntity(
    val locationId: String,
    val name: String?,
    val serviceTypeId: Int,
    val serviceResourceId: Int,
    val wasRemoved: Boolean,
    val address: AddressModel?,
    val feature: Feature?,
    val details: LocationDetailsModel?,
)
