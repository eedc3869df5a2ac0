/*
 * Exposes the outline text field theme through a composable getter, so it can only be read during
 * composition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.textfield

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.TextFieldTheme
import com.dorsafen.talrezo.uitoolkit.ui.textfield.theme.outLineTextFieldTheme

object DefaultTextFieldStyles {
    val outline: TextFieldTheme @Composable get() = TextFieldTheme.outLineTextFieldTheme
}
