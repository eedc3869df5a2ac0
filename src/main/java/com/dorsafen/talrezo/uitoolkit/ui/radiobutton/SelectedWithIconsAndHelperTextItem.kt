/*
 * Holds one preview sample, a full-width radio button shown as selected with a leading car icon, a
 * trailing favourite icon and helper text. The preview list places it through item(content =
 * SelectedWithIconsAndHelperTextItem.content).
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

internal object SelectedWithIconsAndHelperTextItem {

    /**
     * Since onSelect does nothing, selected = true never flips. Unlike the error sample, no error
     * argument is passed, so it uses CustomRadioButton's own value. The theme copy replaces only
     * the trailing icon tint, with yellow.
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
                    label = "Selected with icons and helper text",
                    helperText = "Helper text goes here",
                    modifier = Modifier.fillMaxWidth(),
                    selected = true,
                    theme = CustomRadioButtonTheme.defaultStyle
                        .copy(labelTrailingIconTint = TalreZoTheme.colorScheme.getContentYellow200Color())
                )
            }
        )
    }
}
