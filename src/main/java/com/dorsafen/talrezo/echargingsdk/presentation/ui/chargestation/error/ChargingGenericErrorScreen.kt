/*
 * Shows a full-screen generic error state with an illustration, a title and a description. A top
 * bar titled with the electric title calls onClose when closed. When the screen enters
 * composition, it asks ErrorViewModel to log ErrorType.START_CHARGING.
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
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
internal fun ChargingGenericErrorScreen(
    viewModel: ErrorViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // navigationBarsPadding keeps the layout clear of the system navigation bar.
    GenericStateLayout(
        modifier = Modifier.navigationBarsPadding(),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(
            R.string.generic_error_description,
        ),
        image = painterResource(id = UiToolkitR.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = stringResource(R.string.electric_title),
            onClose = onClose
        )
    )

    // The Unit key runs this effect once each time the screen enters composition, so
    // recompositions do not log again, but leaving and re-entering does.
    LaunchedEffect(Unit) {
        viewModel.logErrorType(ErrorType.START_CHARGING)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewTimeoutScreen() {
    TalreZoTheme {

    }
}
