/*
 * Supplies the energy price pair and an estimated price delay as plain properties, read without
 * suspending.
 */
package com.dorsafen.talrezo.echargingsdk.domain.resources.repository

import com.dorsafen.talrezo.echargingsdk.domain.resources.model.energy.EnergyPriceModel

interface IResourcesRepository {
    val price: EnergyPriceModel
    val estimatedPriceDelay: Long
}
