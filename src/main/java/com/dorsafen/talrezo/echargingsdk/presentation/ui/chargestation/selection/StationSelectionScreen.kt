/*
 * Renders the charge-station selection screen from the view model's UI state. While the state is
 * None it shows a transparent full-screen loader. Once station data arrives it draws a scrollable
 * list of stations under a top bar with a close icon. The selection and close callbacks are handed
 * straight on to the rows and the top bar, so this screen holds no navigation logic of its own.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.state.StationSelectionUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

/**
 * Timber tag for this screen's debug logs, so its state emissions can be filtered on their own.
 */
private const val SCREEN_TAG = "StationSelectScreen"

@Composable
internal fun StationSelectionScreen(
    model: StationSelectionViewModel = hiltViewModel(),
    onSelected: (chargePoint: String, returnUrl: String, cancelUrl: String) -> Unit,
    onClosed: () -> Unit
) {
    // Reading the collected state's value subscribes this composable to the view model's flow, so
    // each new emission causes a recomposition and runs the branch below again.
    val state = model.stationSelectionUiState.collectAsState().value
    // This runs on every recomposition, not only when the state changes, so the same state can be
    // logged more than once.
    Timber.tag(SCREEN_TAG).d("New State: $state")
    when (state) {
        is StationSelectionUiState.None -> {
            // None means no station data yet, and the loader fills the whole screen over a
            // transparent background.
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent,
                content = ComposableSingletonsStationSelectionScreenKt.loaderContent
            )
        }

        is StationSelectionUiState.StationData -> {
            // The station list can be null here, and in that case the content draws only the
            // header with no rows.
            StationSelectScreenContent(
                stationBodyUiDataList = state.station,
                onSelected = onSelected,
                onClosed = onClosed
            )
        }
    }
}

/**
 * Stateless content that takes the list and the callbacks as parameters, so it can be composed
 * without a view model.
 */
@Composable
fun StationSelectScreenContent(
    stationBodyUiDataList: List<StationBodyUiData>?,
    onSelected: (chargePoint: String, returnUrl: String, cancelUrl: String) -> Unit,
    onClosed: () -> Unit
) {
    // The status bar and navigation bar paddings keep the scaffold clear of the system bars. The
    // inner column then applies only the scaffold's top inset, theme padding at the sides, and
    // zero at the bottom.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.electric_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = { onClosed() },
                colors = TopNavigationBarColors.secondaryDark500Colors,
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = padding.calculateTopPadding(),
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = 0.dp
                )
                .verticalScroll(rememberScrollState())
        ) {
            VerticalSpacer07()
            Text(
                text = stringResource(R.string.station_select_station_title),
                style = TalreZoTheme.typography.titleSmall,
                color = TalreZoTheme.colorScheme.secondaryDark400
            )
            Column {
                // A null list renders no rows. The index picks each row's top gap: the first row
                // (index 0) gets the default padding below the title, and every later row (index
                // 1, 2, and so on) gets spacingLevel07.
                stationBodyUiDataList?.forEachIndexed { index, item ->
                    val paddingTop = if (index == 0) {
                        TalreZoTheme.paddingDimensions.default
                    } else {
                        TalreZoTheme.spacingDimensions.spacingLevel07
                    }
                    // Each station row is a full-width ConstraintLayout, pushed down by the top
                    // gap chosen above.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = paddingTop)
                    ) {
                        // The row content is given the station item and the onSelected callback.
                        // The remembered values keep their state for this row across
                        // recompositions.
                        StationSelectScreenConstraintContent(
                            remember { mutableStateOf(Unit) }, remember { Ref() }, this, remember { Channel(Channel.CONFLATED) },
                            remember { mutableStateOf(null) }, remember { mutableStateOf(null) }, item, onSelected
                        ).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
