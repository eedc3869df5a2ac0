/*
 * Lists the three charging states the domain layer can report.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.enum_

enum class ChargingStatus {
    FINALIZE_STATUS,
    CARD_DISCONNECT_STATUS,
    COMPLETE
}
