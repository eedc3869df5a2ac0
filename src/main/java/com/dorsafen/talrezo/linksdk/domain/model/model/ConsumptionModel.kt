/*
 * Holds a Serializable quantity and unit pair, where both values are optional.
 */
package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

data class ConsumptionModel(
    val quantity: Double? = null,
    val unit: String? = null,
) : Serializable
