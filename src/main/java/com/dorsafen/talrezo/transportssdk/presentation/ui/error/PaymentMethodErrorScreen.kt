/*
 * Shows a full-screen payment-method error using the shared GenericStateLayout with the electric
 * payment-error illustration from the theme. The caller supplies both callbacks: onClose goes to
 * the top-bar navigation and onNavigateToMessageCenter goes to the single action button. The
 * screen holds no state of its own and only forwards taps, so hosts decide where each action
 * leads.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
fun PaymentMethodErrorScreen(
    onNavigateToMessageCenter: () -> Unit,
    onClose: () -> Unit
) {
    // The button's label comes from the shared label_message_center string, and its click passes
    // onNavigateToMessageCenter through unchanged, so any navigation happens in the hosting code
    // rather than here.
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose),
        title = stringResource(R.string.transports_payment_method_message_error),
        description = stringResource(R.string.transports_payment_method_description_error),
        image = TalreZoTheme.illustrations.electric.paymentError,
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.label_message_center),
            onClick = onNavigateToMessageCenter
        )
    )
}

@Preview
@Composable
private fun PreviewScreen() {
    // Wrapped in TalreZoTheme because the illustration comes from the theme; empty lambdas keep
    // the preview from navigating anywhere.
    TalreZoTheme {
        PaymentMethodErrorScreen(
            onNavigateToMessageCenter = {},
            onClose = {}
        )
    }
}
