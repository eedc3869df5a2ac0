/*
 * Serializable enum with two constants, used as OffStreetParkModel's type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

enum class OffStreetParkType : Serializable {
    IDENTIFIER,
    N_IDENTIFIER,
}
