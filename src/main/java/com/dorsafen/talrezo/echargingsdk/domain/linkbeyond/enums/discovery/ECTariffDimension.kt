/*
 * Four tariff dimensions: energy, flat fee, parking time and time.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery

enum class ECTariffDimension {
    ENERGY,
    FLAT,
    PARKING_TIME,
    TIME
}
