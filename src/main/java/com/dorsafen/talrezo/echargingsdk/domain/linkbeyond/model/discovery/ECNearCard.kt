/*
 * Summarizes a nearby location using a location type from a separate SDK and core coordinates;
 * availability and street name are required, the ids optional.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLocation
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class ECNearCard(
    val offerId: String?,
    val locationId: String?,
    val location: LBLocation?,
    val coordinatesModel: CoordinatesModel?,
    val availability: ECAvailability,
    val streetName: String
): Serializable
