/*
 * Full-screen composable shown when the card data fails to load, built on the shared
 * GenericStateLayout with the toolkit's generic error illustration and this module's loading-error
 * title and description.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as UIToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Composable
fun CardLoadingErrorScreen(
    onClose: () -> Unit
) {
    // fillMaxSize lets the layout take all the space its parent gives it.
    val modifier = Modifier.fillMaxSize()
    // The top-bar close action and the try-again button both call the same onClose callback, so
    // the caller decides what either tap does.
    GenericStateLayout(
        modifier = modifier,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onClose
        ),
        title = stringResource(R.string.transports_card_loading_error_title),
        description = stringResource(R.string.transports_card_loading_error_description),
        image = ImageVector.vectorResource(UIToolkitR.drawable.illustration_generic_error),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.try_again),
            onClick = onClose
        )
    )
}

@Preview
@Composable
private fun PreviewScreen() {
    TalreZoTheme {}
}
