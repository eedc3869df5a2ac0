package com.dorsafen.talrezo.linksdk.domain.model.model

import java.io.Serializable

/**
 * The currency of a cost: its name (an ISO 4217 code) and the symbol shown beside amounts.
 */
data class CurrencyModel(
    val name: String,
    val symbol: String,
) : Serializable
