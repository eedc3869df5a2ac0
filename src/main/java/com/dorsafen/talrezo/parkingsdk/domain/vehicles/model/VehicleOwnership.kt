/*
 * Three ownership categories a vehicle can carry, including UNKNOWN.
 */
package com.dorsafen.talrezo.parkingsdk.domain.vehicles.model

enum class VehicleOwnership {
    USER_OWNED,
    EXTERNAL_OWNED,
    UNKNOWN
}
