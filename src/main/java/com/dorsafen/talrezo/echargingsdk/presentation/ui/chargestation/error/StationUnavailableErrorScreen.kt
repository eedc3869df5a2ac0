/*
 * Shows a full-screen station-unavailable error and records an ErrorType.UNAVAILABLE event through
 * the ErrorViewModel. Text, illustration, top bar and button are handed to GenericStateLayout.
 * Only the strings and the logged ErrorType set it apart from the timeout screen, so changes to
 * shared layout settings must be made in both.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.ErrorType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.illustrations
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
internal fun StationUnavailableErrorScreen(viewModel: ErrorViewModel = hiltViewModel(), onClose: () -> Unit) {
    // Close and the open-stations button share onClose, so the caller decides where both go.
    GenericStateLayout(
        modifier = Modifier.navigationBarsPadding(),
        title = stringResource(R.string.error_station_unavailable_title),
        description = stringResource(R.string.error_station_unavailable_message),
        image = TalreZoTheme.icons.illustrations.electricCharger,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = stringResource(R.string.electric_title),
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.button_open_stations),
            onClick = onClose
        )
    )

    // The Unit key means the log fires only on first composition; a later recomposition does not
    // log it again.
    LaunchedEffect(Unit) {
        viewModel.logErrorType(ErrorType.UNAVAILABLE)
    }
}

@Composable
private fun PreviewStationUnavailableErrorScreen() = TalreZoTheme {
    // The empty trailing lambda stands in for onClose, so taps in the preview have no effect.
    StationUnavailableErrorScreen {}
}
