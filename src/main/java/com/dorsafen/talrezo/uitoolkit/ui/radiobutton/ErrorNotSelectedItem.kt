/*
 * Holds one preview sample, a full-width radio button that is marked as an error while left
 * unselected. The preview list shows it through item(content = ErrorNotSelectedItem.content), so
 * the lambda runs in LazyItemScope.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle

internal object ErrorNotSelectedItem {

    /**
     * The empty onSelect means a tap changes nothing, so error = true and selected = false stay
     * fixed. The theme copies the default style and swaps only the trailing icon tint for the
     * yellow content colour.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                CustomRadioButton(
                    onSelect = { },
                    labelLeadingIcon = TalreZoTheme.icons.car.size24,
                    labelTrailingIcon = TalreZoTheme.icons.favoriteFill.size24,
                    label = "Error and not selected",
                    helperText = "Helper text goes here",
                    modifier = Modifier.fillMaxWidth(),
                    error = true,
                    selected = false,
                    theme = CustomRadioButtonTheme.defaultStyle
                        .copy(labelTrailingIconTint = TalreZoTheme.colorScheme.getContentYellow200Color())
                )
            }
        )
    }
}
