package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

open class ParkingHelperMapConfiguration {
    /**
     * Read-only: subclasses override it with their own value, and callers can read but never
     * assign it.
     */
    open val predictionsConfiguration: ParkingPredictionsConfiguration? = null
}
