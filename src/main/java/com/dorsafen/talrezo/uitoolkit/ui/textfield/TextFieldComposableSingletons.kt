/*
 * Holds composable lambdas as shared single instances: a preview that stacks three outlined text
 * fields in a padded column, and a small error icon. The preview keeps two remembered text states.
 * The first two fields read and write the same state, so typing in either updates both. The third
 * field has its own state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

object TextFieldComposableSingletons {
    /**
     * Column padding and spacing both use the theme's default padding dimension, so the fields sit
     * that far from the edges and from each other.
     */
    internal val textFieldPreview: @Composable () -> Unit = {
        Surface {
            Column(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default)
            ) {
                // Wrapping the state in remember keeps the typed text across recompositions; both
                // states start empty.
                val text1 = remember {
                    mutableStateOf("")
                }
                val text2 = remember {
                    mutableStateOf("")
                }

                // Each edit is printed and then written back, and the field only shows what the
                // state holds. The theme is a copy of the outline theme with trailingIconColor set
                // to Color.Unspecified, so the shared default is left unchanged.
                TextField(
                    value = text1.value,
                    onValueChange = {
                        println(it)
                        text1.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = "Some Label",
                    placeHolder = "Placeholder",
                    helperText = "Helper Text",
                    maxLength = 35,
                    trailingIcon = TalreZoTheme.icons.clear.size32,
                    theme = DefaultTextFieldStyles.outline.copy(trailingIconColor = Color.Unspecified)
                )
                // This field matches the first but has a helper text with an embedded newline, to
                // preview a helper that spans two lines.
                TextField(
                    value = text1.value,
                    onValueChange = {
                        println(it)
                        text1.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = "Some Label",
                    placeHolder = "Placeholder",
                    helperText = "Helper Text\nMoreHelperText",
                    maxLength = 35,
                    trailingIcon = TalreZoTheme.icons.clear.size32,
                    theme = DefaultTextFieldStyles.outline.copy(trailingIconColor = Color.Unspecified)
                )
                // With no helper text and backed by text2, this field edits independently of the
                // two fields above.
                TextField(
                    value = text2.value,
                    onValueChange = {
                        println(it)
                        text2.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = "Some Label",
                    placeHolder = "Placeholder",
                    maxLength = 35,
                    trailingIcon = TalreZoTheme.icons.clear.size32,
                    theme = DefaultTextFieldStyles.outline.copy(trailingIconColor = Color.Unspecified)
                )
            }
        }
    }

    /**
     * A null contentDescription makes accessibility services skip this icon.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Icon(
            imageVector = TalreZoTheme.icons.error.size16,
            contentDescription = null
        )
    }
}
