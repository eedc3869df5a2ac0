/*
 * Serializable pair of energy prices: particular for private accounts, company for all other
 * account types.
 */
package com.dorsafen.talrezo.echargingsdk.domain.resources.model.energy

import java.io.Serializable

data class EnergyPriceModel(
    val particular: Double,
    val company: Double
) : Serializable
