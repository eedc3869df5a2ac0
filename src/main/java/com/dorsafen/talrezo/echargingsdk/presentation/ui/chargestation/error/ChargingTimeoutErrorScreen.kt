/*
 * Shows the charging-timeout error as a generic state layout with a fixed title, message and error
 * illustration, and reports the timeout to analytics once it enters composition. The top-bar close
 * action and the single button both call the caller's onClose, so the caller alone decides what
 * happens next. The view model is used only for logging and holds no screen state.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.ErrorType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
internal fun ChargingTimeoutErrorScreen(
    viewModel: ErrorViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    GenericStateLayout(
        modifier = Modifier.navigationBarsPadding(),
        title = stringResource(id = R.string.error_charging_timeout_title),
        description = stringResource(R.string.error_charging_timeout_message),
        image = painterResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = stringResource(R.string.electric_title),
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.button_check_charging),
            onClick = onClose
        )
    )

    // The key is Unit, so the event is logged once each time the screen enters composition, not on
    // every recomposition; leaving and re-entering composition logs it again.
    LaunchedEffect(Unit) {
        viewModel.logErrorType(ErrorType.CHARGING_TIMEOUT)
    }
}

@Preview
@Composable
private fun PreviewTimeoutScreen() {
    TalreZoTheme {
        ChargingTimeoutErrorScreen(
            onClose = {}
        )
    }
}
