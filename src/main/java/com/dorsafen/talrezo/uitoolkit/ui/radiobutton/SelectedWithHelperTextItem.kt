/*
 * Renders one lazy-list preview entry showing a full-width CustomRadioButton that is selected and
 * has helper text, with no icons and no error flag set. Its state is constant, so the entry looks
 * the same on every recomposition.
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
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle

internal object SelectedWithHelperTextItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Built from defaultStyle through copy, which changes only the trailing icon tint;
            // every other styling field stays at its default.
            val colorTheme = CustomRadioButtonTheme.defaultStyle.copy(
                labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
            )
            CustomRadioButton(
                modifier = Modifier.fillMaxWidth(),
                selected = true,
                label = "Selected with helper text",
                helperText = "Helper text goes here",
                onSelect = {},
                theme = colorTheme
            )
        }
    }
}
