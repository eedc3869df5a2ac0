/*
 * Renders one fixed radio button row for a lazy list, showing the error, unselected and disabled
 * state at once with leading and trailing label icons and helper text.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle

internal val errorNotSelectedDisabledItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        val leadingIcon = TalreZoTheme.icons.car.size24
        val trailingIcon = TalreZoTheme.icons.favoriteFill.size24
        // copy keeps every default style value and only swaps the trailing icon tint to the yellow
        // content color.
        val theme = CustomRadioButtonTheme.defaultStyle.copy(
            labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
        )
        // selected is fixed to false and onSelect does nothing, so no state is held here.
        CustomRadioButton(
            modifier = Modifier.fillMaxWidth(),
            labelLeadingIcon = leadingIcon,
            labelTrailingIcon = trailingIcon,
            label = "Error, not selected and disabled",
            helperText = "Helper text goes here",
            error = true,
            selected = false,
            enabled = false,
            theme = theme,
            onSelect = {}
        )
    }
}
