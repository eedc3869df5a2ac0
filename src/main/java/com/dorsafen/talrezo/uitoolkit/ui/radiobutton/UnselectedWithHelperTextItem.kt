/*
 * Renders one fixed radio button row for a lazy list showing the plain unselected state with
 * helper text, using the default style with its trailing icon tint set to the yellow content
 * color.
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

internal val unselectedWithHelperTextItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        val theme = CustomRadioButtonTheme.defaultStyle.copy(
            labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
        )
        // enabled and error are not passed, so their CustomRadioButton defaults apply; selected
        // stays false because onSelect is empty.
        CustomRadioButton(
            modifier = Modifier.fillMaxWidth(),
            label = "Unselected with helper text",
            helperText = "Helper text goes here",
            selected = false,
            theme = theme,
            onSelect = {}
        )
    }
}
