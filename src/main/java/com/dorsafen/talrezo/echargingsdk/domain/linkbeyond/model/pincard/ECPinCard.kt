/*
 * Pairs a nullable ECCard list with a nullable Double energyTariff, and the whole value is
 * Serializable.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECCard
import java.io.Serializable

data class ECPinCard(val cards: List<ECCard>?, val energyTariff: Double?): Serializable
