package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context

open class ParkingHelperMapConfiguration {
    /**
     * Private setter: subclasses and callers can read but never assign this.
     */
    var predictionsConfiguration: ParkingPredictionsConfiguration? = null
        private set
}
