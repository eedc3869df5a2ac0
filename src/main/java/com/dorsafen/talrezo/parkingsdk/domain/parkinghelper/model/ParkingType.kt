/*
 * Splits parking into on-street or off-street, and is Serializable like the filter models.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

import java.io.Serializable

enum class ParkingType : Serializable {
    ON_STREET_PARKING,
    OFF_STREET_PARKING
}
