/*
 * Shows a full-screen error telling the user NFC is unavailable. It is built entirely from the
 * shared GenericStateLayout, with a close action in the top bar, localized title and description
 * strings, and the generic error illustration from the theme.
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
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
fun NfcNotAvailableErrorScreen(
    onClose: () -> Unit
) {
    // Unlike the payment-method error screen, no buttonConfiguration is passed here, so the
    // caller's onClose, wired to the top bar, is the only callback this screen receives.
    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose),
        title = stringResource(R.string.transports_nfc_message_error),
        description = stringResource(R.string.transports_nfc_description_error),
        image = TalreZoTheme.illustrations.multiservices.genericError
    )
}

@Preview
@Composable
private fun PreviewScreen() {
    // The preview needs the theme wrapper because the illustration is read from TalreZoTheme.
    TalreZoTheme {
        NfcNotAvailableErrorScreen(
            onClose = {}
        )
    }
}
