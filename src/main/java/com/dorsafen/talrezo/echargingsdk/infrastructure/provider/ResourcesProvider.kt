/*
 * Reads two keyed values from the resources API injected under the FirebaseResourceApiInstance
 * qualifier: the energy tariff price as a String and the price-estimate delay as a Long. No
 * parsing or defaults are applied.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.talrezo.echargingsdk.infrastructure.di.FirebaseResourceApiInstance
import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import javax.inject.Inject

class ResourcesProvider @Inject constructor(
    @FirebaseResourceApiInstance private val firebaseResourcesApi: IFirebaseResourcesApi
) {
    /**
     * These keys select which remote values are read, so renaming one changes the value returned.
     */
    companion object {
        const val ENERGY_PRICE = "energy_price"
        const val ESTIMATED_PRICE_DELAY = "echarging_estimate_price_max_minutes_delay"
    }

    fun getEnergyTariffPrice(): String {
        return firebaseResourcesApi.getString(ENERGY_PRICE)
    }

    fun getEstimatePriceDelayPrice(): Long {
        return firebaseResourcesApi.getLong(ESTIMATED_PRICE_DELAY)
    }
}
