/*
 * Builds the content of one lazy-list item: a Column holding a single full-width CustomRadioButton
 * with car and filled-favourite icons at size 24, a label, a helper text and three false flags.
 * Its theme is CustomRadioButtonTheme.defaultStyle copied with the yellow-200 content colour.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle

internal val disabledWithHelperTextItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        val modifier = Modifier.fillMaxWidth()
        // Both icons use their size-24 variants, and they are passed as the second and third
        // positional arguments.
        val leadingIcon = TalreZoTheme.icons.car.size24
        val trailingIcon = TalreZoTheme.icons.favoriteFill.size24
        val defaultStyle = CustomRadioButtonTheme.defaultStyle
        // Default style with only its second colour replaced
        val theme = defaultStyle.copy(
            defaultStyle.component1(),
            TalreZoTheme.colorScheme.getContentYellow200Color()
        )
        // Every argument before the theme is positional, so the three false flags depend on
        // CustomRadioButton's parameter order, and the empty trailing lambda is a callback that
        // does nothing.
        CustomRadioButton(
            modifier,
            leadingIcon,
            trailingIcon,
            "Not selected with helper text and disabled",
            "Helper text goes here",
            false,
            false,
            false,
            theme
        ) {}
    }
}
