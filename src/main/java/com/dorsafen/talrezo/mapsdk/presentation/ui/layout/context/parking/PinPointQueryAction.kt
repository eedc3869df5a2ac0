/*
 * Starts a map query for the off-street park id and hands the answer to a PinPointQueryResult
 * built from the same configuration, UI data and map state. If the map view or its mapboxMap is
 * null, no query runs and onPinPointClick is never called.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.queryOffStreetParkId
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.mapbox.maps.MapView

internal class PinPointQueryAction(
    private val mapView: MapView?,
    private val configuration: ParkingMapContextConfiguration,
    private val uiData: ParkingUiData,
    private val mapState: MapState
) : () -> Unit {
    override fun invoke() {
        mapView?.mapboxMap?.queryOffStreetParkId(
            onResult = PinPointQueryResult(
                configuration = configuration,
                uiData = uiData,
                mapState = mapState
            )
        )
    }
}
