/*
 * Shows the error state for a missing location permission by filling the shared GenericStateLayout
 * with localized title and description texts, an illustration, a top-bar close action and a
 * configure button. The screen keeps no state. Both actions are forwarded unchanged to the
 * caller's callbacks, so the caller decides what closing and configuring do.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.error

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
fun PermissionLocationErrorScreen(
    onClose: () -> Unit,
    onConfigure: () -> Unit
) {
    GenericStateLayout(
        title = stringResource(id = R.string.permission_location_error_title),
        description = stringResource(id = R.string.permission_location_error_description),
        image = painterResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_location_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            null,
            onClose = onClose
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.configure),
            onClick = onConfigure
        )
    )
}

@Preview
@Composable
fun PreviewPermissionLocationErrorScreen() {
    TalreZoTheme {
        Surface {
            // No-op callbacks let the preview render without any navigation or permission
            // handling.
            PermissionLocationErrorScreen(onClose = {}, onConfigure = {})
        }
    }
}
