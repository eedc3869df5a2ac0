/*
 * Immutable, serializable price range with currency and unit, where every field is nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import java.io.Serializable
import java.math.BigDecimal

/**
 * Positional arguments take max before min, the reverse of LBProductPrice.
 */
data class LBPrice(val currency: LBCurrency?,
                   val max: BigDecimal?,
                   val min: BigDecimal?,
                   val unitName: String?,
                   val unitValue: String?
) : Serializable
