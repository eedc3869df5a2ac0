/*
 * Immutable Serializable value pairing publisher and operator identifiers with optional
 * availability and metadata, every field nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBAvailability
import java.io.Serializable

data class LBDynamic(
    val publisherId: String?,
    val operatorId: String?,
    val availability: LBAvailability?,
    val metadata: String?
) : Serializable
