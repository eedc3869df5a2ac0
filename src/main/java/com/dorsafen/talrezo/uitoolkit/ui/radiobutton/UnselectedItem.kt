/*
 * Builds the content of one lazy-list item: a Column holding a single full-width CustomRadioButton
 * labelled "Unselected" and not selected. Its theme is the default style recoloured with the
 * yellow-200 content colour.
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

internal val unselectedItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        val modifier = Modifier.fillMaxWidth()
        val defaultStyle = CustomRadioButtonTheme.defaultStyle
        // Default style with only its second colour replaced
        val theme = defaultStyle.copy(
            defaultStyle.component1(),
            TalreZoTheme.colorScheme.getContentYellow200Color()
        )
        // Only the modifier is positional and the other arguments are named, so the icons, helper
        // text and any omitted flags take CustomRadioButton's default values.
        CustomRadioButton(
            modifier,
            label = "Unselected",
            selected = false,
            theme = theme
        ) {}
    }
}
