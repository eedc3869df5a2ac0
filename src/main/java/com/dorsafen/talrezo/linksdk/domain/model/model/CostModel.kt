/*
 * Holds a Serializable amount together with its required currency, which must also be
 * Serializable.
 */
package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

data class CostModel(
    val value: Double,
    val currency: CurrencyModel,
) : Serializable
