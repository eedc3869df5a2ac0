/*
 * Serializable service metadata with optional score information and update text.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECScoreInformation
import java.io.Serializable

data class ECServiceMetadata(
    val lastUpdated: String? = null,
    val scoreInformation: ECScoreInformation?
): Serializable
