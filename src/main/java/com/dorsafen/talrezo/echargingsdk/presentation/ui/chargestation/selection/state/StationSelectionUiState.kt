/*
 * Holds the station selection screen state: None before any load result, then StationData carrying
 * the mapped station entries.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.state

import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData

internal sealed class StationSelectionUiState {
    data object None : StationSelectionUiState()

    data class StationData(
        val station: List<StationBodyUiData>
    ) : StationSelectionUiState()
}
