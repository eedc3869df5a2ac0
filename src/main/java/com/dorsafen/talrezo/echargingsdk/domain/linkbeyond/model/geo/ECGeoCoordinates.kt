/*
 * ECGeo case pairing an optional type label with optional coordinates.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class ECGeoCoordinates(
    val type: String?,
    val coordinates: CoordinatesModel?
) : ECGeo, Serializable
