/*
 * Wraps a nullable list of ECNearCard values in a Serializable data class.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECNearCard
import java.io.Serializable

data class ECNearPinCard(val cards: List<ECNearCard>?): Serializable
