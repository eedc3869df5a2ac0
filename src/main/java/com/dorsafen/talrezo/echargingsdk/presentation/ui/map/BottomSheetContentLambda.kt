/*
 * Draws the station overview header for the map bottom sheet from two shared reference holders,
 * which are read each time it composes. Taps go to the constructor callbacks. Start charging sends
 * a socket action with its data when a single service is found, and a general charging action
 * otherwise.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.StationOverviewHeader
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.ElectricMapData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.ElectricMapUiData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.MapAction
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read through element when used, so values assigned after construction are
 * seen by the next composition or tap.
 */
internal class BottomSheetContentLambda(
    private val mapUiData: Ref.ObjectRef<ElectricMapUiData>,
    private val mapData: Ref.ObjectRef<ElectricMapData>,
    private val onShowRoute: () -> Unit,
    private val onFavorite: (StationUiModel?) -> Unit,
    private val boxScope: BoxScope,
    private val onCheckServiceStatus: (MapAction, Triple<String, String, String>?) -> Unit,
    private val socketDataState: MutableState<Triple<String, String, String>?>,
) {
    @Composable
    operator fun invoke() {
        StationOverviewHeader(
            isLoading = mapUiData.element.isLoadingStation,
            isLoadingStationError = mapUiData.element.isLoadingStationError,
            stationHeaderUiData = mapData.element.station?.headerUiData,
            onFavorite = {
                onFavorite(mapData.element.station)
            },
            onStartCharging = {
                val singleService = checkIfSingleService(mapData.element.station)
                if (singleService != null) {
                    val (brand, operator, accessibility) = singleService
                    // The triple is stored in shared state so the chosen socket data outlives this
                    // tap, and that stored value is then sent with the socket action.
                    socketDataState.value = Triple(brand, operator, accessibility)
                    onCheckServiceStatus(MapAction.SOCKET_CLICK, socketDataState.value)
                } else {
                    // No socket data is sent here, and socketDataState keeps whatever it held
                    // before.
                    onCheckServiceStatus(MapAction.CHARGING_CLICK, null)
                }
            },
            onShowRoute = onShowRoute,
        )
    }
}
