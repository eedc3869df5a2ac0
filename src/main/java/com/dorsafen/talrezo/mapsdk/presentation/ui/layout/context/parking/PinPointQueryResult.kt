/*
 * Turns the off-street id returned by a map query, together with the current parking UI data, into
 * a ParkingData and reports it through onPinPointClick.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OffStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState

internal class PinPointQueryResult(
    private val configuration: ParkingMapContextConfiguration,
    private val uiData: ParkingUiData,

    private val mapState: MapState
) : (String?) -> Unit {
    /**
     * onPinPointClick is called on every result, even when both parts are null. Coordinates are
     * read from mapState when the result arrives, not when the query was started.
     */
    override fun invoke(offStreetParkingId: String?) = configuration.onPinPointClick(
        ParkingData(
            onStreetParkingData = if (uiData.onStreetId != null && uiData.zoneName != null) OnStreetParkingData(
                zoneName = uiData.zoneName,
                onStreetId = uiData.onStreetId,
                hasParkingPasses = uiData.hasParkingPasses,
                coordinates = mapState.coordinates
            )
            else null,
            offStreetParkingData = offStreetParkingId?.let {
                OffStreetParkingData(offStreetId = offStreetParkingId)
            }
        )
    )
}
