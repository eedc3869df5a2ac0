/*
 * Shows a full-screen communication-issue error for a charging station and records that a station
 * timeout happened. Fixed title, message, illustration, top bar and one button go to
 * GenericStateLayout, and ErrorType.STATION_TIMEOUT is then passed to the ErrorViewModel once. The
 * caller's onClose is the only way out of the screen.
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
internal fun StationTimeoutErrorScreen(viewModel: ErrorViewModel = hiltViewModel(), onClose: () -> Unit) {
    // The top-bar close action and the open-stations button both call onClose, so they lead to the
    // same place.
    GenericStateLayout(
        modifier = Modifier.navigationBarsPadding(),
        title = stringResource(R.string.error_communication_issue_title),
        description = stringResource(R.string.error_communication_issue_message),
        image = TalreZoTheme.icons.illustrations.electricCharger,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = stringResource(R.string.electric_title),
            onClose = onClose,
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.button_open_stations),
            onClick = onClose
        )
    )

    // Keyed on Unit, so the log call runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.logErrorType(ErrorType.STATION_TIMEOUT)
    }
}

@Composable
private fun PreviewTimeoutScreen() = TalreZoTheme {
    // The trailing lambda fills onClose with a no-op, so both close paths do nothing here.
    StationTimeoutErrorScreen {}
}
