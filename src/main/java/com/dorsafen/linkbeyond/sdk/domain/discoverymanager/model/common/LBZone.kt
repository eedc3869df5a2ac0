package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable

/**
 * @property zoneId guid from the Zone
 * @property nameId any comprehensive human readable name Id for the Zone (not necessarily unique)
 */
data class LBZone(
    val zoneId: String?,
    val nameId: String?
) : Serializable
