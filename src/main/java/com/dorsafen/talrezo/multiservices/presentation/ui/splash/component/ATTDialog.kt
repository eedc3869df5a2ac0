/*
 * Shows an ads consent dialog whose title includes appName, building all four texts from string
 * resources and passing them to CustomDialog. The confirm button calls onConsentAds and the
 * dismiss button calls onDenyAds. The caller owns dialogState, which is handed through unchanged
 * as showDialog.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

@Composable
internal fun ATTDialog(
    dialogState: MutableState<Boolean>,
    appName: String,
    onConsentAds: () -> Unit,
    onDenyAds: () -> Unit
) {
    // Only the title resource takes an argument (appName); the message and both button labels are
    // fixed strings.
    CustomDialog(
        showDialog = dialogState,
        title = stringResource(R.string.att_dialog_title, appName),
        message = stringResource(R.string.att_dialog_message),
        confirmButtonText = stringResource(R.string.att_dialog_confirm_button),
        dismissButtonText = stringResource(R.string.att_dialog_dismiss_button),
        onConfirm = onConsentAds,
        onDismiss = onDenyAds,
    )
}
