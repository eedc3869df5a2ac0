/*
 * Parking modes for one vehicle. Gson writes each one by its constant name.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation

import java.io.Serializable

enum class ParkingOption: Serializable {
    FULL_AUTO,
    AUTO_STOP,
    SUGGESTIONS_ONLY,
    MANUAL
}
