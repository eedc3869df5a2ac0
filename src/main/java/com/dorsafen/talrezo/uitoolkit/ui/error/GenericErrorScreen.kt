/*
 * Shows a full-screen error state by passing its parameters to the shared GenericStateLayout,
 * using the default state theme and a close-style top bar. The caller's message goes into the
 * layout's title slot, and the optional title goes into its description slot. The close action
 * always calls onClose. An extra action button appears only when a label and a handler are both
 * passed; otherwise the layout gets a null button configuration.
 */
package com.dorsafen.talrezo.uitoolkit.ui.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme.GenericStateLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
fun GenericErrorScreen(
    modifier: Modifier = Modifier,
    message: String,
    illustration: ImageVector = TalreZoTheme.illustrations.multiservices.genericError,
    topBarTitle: String? = null,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    onClose: () -> Unit
) {
    // fillMaxSize is added after the caller's modifier, so the screen fills its parent even when a
    // plain Modifier is passed.
    GenericStateLayout(
        modifier = modifier.fillMaxSize(),
        theme = GenericStateLayoutTheme.default,
        title = message,
        description = title,
        image = illustration,
        topBarNavigationTheme = TopNavigationBarTheme.close,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            title = topBarTitle,
            onClose = onClose
        ),
        // The action button is only shown when both its label and its handler are given
        buttonConfiguration = if (buttonText != null && onButtonClick != null) {
            ButtonConfiguration(
                text = buttonText,
                onClick = onButtonClick
            )
        } else null
    )
}
