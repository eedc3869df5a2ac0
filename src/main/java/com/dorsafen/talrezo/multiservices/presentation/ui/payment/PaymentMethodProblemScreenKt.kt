/*
 * Shows a full-screen payment problem state with a close action and one button to the message
 * center. Pressing the button first asks the view model to log an analytics click, then hands the
 * label and endpoint strings to the caller's navigation callback. The view model comes from Hilt
 * unless the caller passes one.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.payment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
fun PaymentMethodProblemScreen(
    model: PaymentMethodProblemViewModel = hiltViewModel(),
    onNavigateToMessageCenter: (String, String) -> Unit,
    onClose: () -> Unit
) {
    // Read here during composition because stringResource is composable and cannot be called
    // inside the onClick lambda.
    val messageCenterLabel = stringResource(id = R.string.message_center_label)
    val messageCenterEndpoint = stringResource(id = R.string.message_center_screen_endpoint)

    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        message = stringResource(id = R.string.payment_problem_title),
        description = stringResource(id = R.string.payment_problem_message),
        illustration = {},
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.message_center_label),
            onClick = {
                model.logOpenWebView(messageCenterLabel)
                onNavigateToMessageCenter(messageCenterLabel, messageCenterEndpoint)
            }
        )
    )
}

@Preview
@Composable
private fun PaymentMethodProblemScreenPreview() {
    TalreZoTheme {
        // Passes no-op callbacks, but the model parameter still falls back to hiltViewModel().
        PaymentMethodProblemScreen(onNavigateToMessageCenter = { _, _ -> }, onClose = {})
    }
}
