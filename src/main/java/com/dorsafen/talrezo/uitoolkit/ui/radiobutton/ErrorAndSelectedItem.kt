/*
 * Renders one lazy-list preview entry: a full-width CustomRadioButton fixed in both the selected
 * and error states, with helper text, a leading car icon and a trailing filled-favourite icon,
 * both at size 24. Its state is hard-coded, so the entry looks the same on every recomposition.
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

internal object ErrorAndSelectedItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val leadingIcon = TalreZoTheme.icons.car.size24
            val trailingIcon = TalreZoTheme.icons.favoriteFill.size24
            // copy keeps every other field of defaultStyle and swaps only the trailing icon tint,
            // so the yellow reaches the favourite icon alone.
            val colorTheme = CustomRadioButtonTheme.defaultStyle.copy(
                labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
            )
            CustomRadioButton(
                modifier = Modifier.fillMaxWidth(),
                selected = true,
                error = true,
                label = "Error and selected",
                helperText = "Helper text goes here",
                labelLeadingIcon = leadingIcon,
                labelTrailingIcon = trailingIcon,
                onSelect = {},
                theme = colorTheme
            )
        }
    }
}
