/*
 * Describes one service placed on the map: its name, location id, optional resource id and service
 * type, and Mapbox point.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.mapbox.geojson.Point
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every property value, including the Point, is
 * itself serializable at runtime.
 */
data class ServiceData(
    val name: String,
    val serviceResourceId: Int?,
    val locationId: String,
    val featureServiceType: DigitalServiceType?,
    val coordinates: Point,
) : Serializable
