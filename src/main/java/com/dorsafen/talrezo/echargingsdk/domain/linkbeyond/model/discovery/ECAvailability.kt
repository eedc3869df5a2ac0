/*
 * Wraps a single nullable availability type so it can travel as a Serializable value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import java.io.Serializable

data class ECAvailability(
    val info: ECAvailabilityType?
): Serializable
