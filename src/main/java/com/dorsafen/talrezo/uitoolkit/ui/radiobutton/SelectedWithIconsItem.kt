/*
 * Renders one lazy-list preview entry: a full-width CustomRadioButton shown selected, with a
 * leading car icon and a trailing filled-favourite icon, both at size 24, and no helper text or
 * error flag. Selection is a constant and onSelect does nothing, so the entry never changes state.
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

internal object SelectedWithIconsItem {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both icons use the size24 variants from TalreZoTheme.icons, the same pair the
            // error-and-selected entry uses.
            val leadingIcon = TalreZoTheme.icons.car.size24
            val trailingIcon = TalreZoTheme.icons.favoriteFill.size24
            // copy changes only labelTrailingIconTint, so the yellow lands on the favourite icon
            // while every other field stays as in defaultStyle.
            val colorTheme = CustomRadioButtonTheme.defaultStyle.copy(
                labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
            )
            CustomRadioButton(
                modifier = Modifier.fillMaxWidth(),
                selected = true,
                label = "Selected with icons",
                labelLeadingIcon = leadingIcon,
                labelTrailingIcon = trailingIcon,
                onSelect = {},
                theme = colorTheme
            )
        }
    }
}
