package com.dorsafen.linkbeyond.sdk.domain.common

import java.io.Serializable

/**
 * Represents a consumption measurement.
 * @property quantity The amount consumed
 * @property unit The unit of measurement
 */
data class LBConsumption(
    val quantity: Double? = null,
    val unit: String? = null,
) : Serializable
