/*
 * Builds a ParkingData value for a tapped pin and passes it to the configuration's
 * onPinPointClicked callback. The off-street part comes from the id given, and the on-street part
 * comes from the stored ParkingUiData and the MapState coordinates.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.convergence

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OffStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.OnStreetParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingUiData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState

internal class ConvergencePinPointQuery(
    private val configuration: ConvergenceMapContextConfiguration,
    private val uiData: ParkingUiData,
    private val mapState: MapState
) : (String?) -> Unit {

    override fun invoke(offStreetParkId: String?) {
        // On-street data exists only when both onStreetId and zoneName are non-null, so an id
        // without a zone name gives null.
        configuration.onPinPointClicked(
            ParkingData(
                onStreetParkingData = uiData.onStreetId?.let { onStreetId ->
                    uiData.zoneName?.let { zoneName ->
                        OnStreetParkingData(
                            zoneName = zoneName,
                            onStreetId = onStreetId,
                            hasParkingPasses = uiData.hasParkingPasses,
                            coordinates = mapState.coordinates
                        )
                    }
                },
                offStreetParkingData = offStreetParkId?.let {
                    // A null id gives null off-street data, so both parts of ParkingData may be
                    // null at once.
                    OffStreetParkingData(offStreetId = offStreetParkId)
                }
            )
        )
    }
}
