/*
 * Describes one price component by tariff dimension, with amounts with and without VAT plus
 * minimum and maximum bounds, all nullable.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECTariffDimension
import java.io.Serializable

data class ECMetadataPrice(
    val tariffDimension: ECTariffDimension?,
    val valueWithVat: Double?,
    val valueWithoutVat: Double?,
    val minValue: Double?,
    val maxValue: Double?
): Serializable
