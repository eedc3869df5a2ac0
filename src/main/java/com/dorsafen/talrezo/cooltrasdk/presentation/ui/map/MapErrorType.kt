/*
 * Lists four error cases in the map package: trip start, trip stop, payment method, generic.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

enum class MapErrorType {
    CANT_START_TRIP_ERROR,
    CANT_STOP_TRIP_ERROR,
    PAYMENT_METHOD_ERROR,
    GENERIC_ERROR,
}
