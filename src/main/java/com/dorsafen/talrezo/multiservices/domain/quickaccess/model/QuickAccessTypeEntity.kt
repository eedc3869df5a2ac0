/*
 * Lists the quick access kinds, each paired with a fixed string value; except for CLICK_GO, the
 * value differs from the constant name, so code should match on value rather than name.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.model

import java.io.Serializable

enum class QuickAccessTypeEntity(val value: String): Serializable {
    DISCOUNTS("VVBenefits"),
    E_CHARGING("eCharging"),
    PARKING("StreetParking"),
    CLICK_GO("CLICK_GO"),
    TRAFFIC_CAMERAS("TrafficCamera"),
    TRAFFIC_ALERTS("TrafficAlert"),
    TOLL_CALCULATOR("TollCalculator"),
    DRIVING("Smartdrive"),
    FRIENDLY_STATEMENT("FriendlyStatement"),
    COOLTRA("ElectricScooters"),
    TRANSPORTS("VVTransports")
}
