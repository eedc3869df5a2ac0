/*
 * Bundles text styles, colours and a button theme for a state layout's message, description and
 * button.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme

data class GenericStateLayoutTheme(
    val messageTextStyle: TextStyle,
    val messageTextColor: Color,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: Color,
    val buttonTextColor: Color,
    val buttonTheme: ButtonTheme,
) {
    /**
     * Empty companion is the receiver for the default extension.
     */
    companion object
}
