/*
 * Holds the values shown in a charging station's header: ids, name, charging speed, score,
 * favorite flag and availability.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.model

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel

/**
 * Only locationId and serviceTypeId must be non-null; isChargingEnabled is false when a caller
 * leaves it out.
 */
data class StationHeaderUiData(
    val locationId: String,
    val serviceTypeId: Int,
    val name: String?,
    val chargeSpeed: ECChargingSpeed?,
    val score: CertificateModel?,
    val isFavorite: Boolean?,
    val availability: ECAvailabilityType?,
    val isChargingEnabled: Boolean = false
)
