/*
 * Holds one ECPinCard in memory for the singleton's lifetime; each set call replaces the previous
 * value, and get returns null until the first set.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class LocalProvider @Inject constructor() {
    private var cachedPinCard: ECPinCard? = null

    fun setChargingStation(pinCard: ECPinCard) {
        cachedPinCard = pinCard
    }

    fun getChargingStation(): ECPinCard? = cachedPinCard
}
