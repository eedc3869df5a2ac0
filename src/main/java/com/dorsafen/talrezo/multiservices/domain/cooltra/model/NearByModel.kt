/*
 * Serializable result pairing scooter locations with their bounds, which may be null.
 */
package com.dorsafen.talrezo.multiservices.domain.cooltra.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import java.io.Serializable

data class NearByModel(
    val scooterLocations: List<LocationModel>,
    val bounds: NearByBoundsModel?
) : Serializable
