/*
 * Runs as a no-argument callback that asks the map for an off-street park id. The answer goes to a
 * ConvergencePinPointQuery built from this instance's configuration, parking UI data and map
 * state.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryOffStreetParkId
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.mapbox.maps.MapView

internal class ConvergenceOffStreetParkQuery(
    private val mapView: MapView?,
    private val configuration: ConvergenceMapContextConfiguration,
    private val uiData: ParkingUiData,
    private val mapState: MapState
) : () -> Unit {

    override fun invoke() {
        // With a null mapView no query runs, and onPinPointClicked is never reached.
        mapView?.mapboxMap?.let {
            it.queryOffStreetParkId(
                ConvergencePinPointQuery(
                    configuration = configuration,
                    uiData = uiData,
                    mapState = mapState
                )
            )
        }
    }
}
