/*
 * Serializable variant data with a required standard and power, plus optional prices.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.metadata

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery.ECMetadataPrice
import java.io.Serializable

data class ECVariantMetadata(
    val standard: String,
    val maxElectricPower: Double,
    val prices: List<ECMetadataPrice>? = null
): Serializable
