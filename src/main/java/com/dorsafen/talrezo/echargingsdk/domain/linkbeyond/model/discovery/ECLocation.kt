/*
 * Holds one location's descriptive data, taking its address model from another SDK package; every
 * property is nullable, so callers must handle each part being absent.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.ECGeoCoordinates
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata.ECLocationMetadata
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import java.io.Serializable

/**
 * The description property is typed as a charging-speed enum rather than text, and data-class
 * equality compares all eight properties.
 */
data class ECLocation(
    val locationId: String?,
    val name: String?,
    val code: String?,
    val description: ECChargingSpeed?,
    val coordinate: ECGeoCoordinates?,
    val metadata: ECLocationMetadata?,
    val availability: ECAvailability?,
    val address: AddressModel?,
): Serializable
