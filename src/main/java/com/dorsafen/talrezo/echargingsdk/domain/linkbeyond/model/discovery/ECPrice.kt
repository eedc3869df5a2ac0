/*
 * Serializable price range with a nullable currency, BigDecimal minimum and maximum, and unit name
 * and value strings.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.discovery

import com.dorsafen.talrezo.linksdk.domain.model.model.CurrencyModel
import java.io.Serializable
import java.math.BigDecimal

data class ECPrice(
    val currency: CurrencyModel?,
    val max: BigDecimal?,
    val min: BigDecimal?,
    val unitName: String?,
    val unitValue: String?
) : Serializable
