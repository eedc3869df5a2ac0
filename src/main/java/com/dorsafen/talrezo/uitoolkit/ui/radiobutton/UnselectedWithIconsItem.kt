/*
 * Builds the content of one lazy-list item: a Column holding a single full-width, unselected
 * CustomRadioButton with car and filled-favourite icons at size 24 and a label. Its theme is the
 * default style recoloured with the yellow-200 content colour.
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

internal val unselectedWithIconsItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        val modifier = Modifier.fillMaxWidth()
        // leadingIcon and trailingIcon are passed by position, so they must stay in this order after the
        // modifier.
        val leadingIcon = TalreZoTheme.icons.car.size24
        val trailingIcon = TalreZoTheme.icons.favoriteFill.size24
        // copy receives component1() as its first argument, so the first component keeps its
        // current value.
        val defaultStyle = CustomRadioButtonTheme.defaultStyle
        // Default style with only its second colour replaced
        val theme = defaultStyle.copy(
            defaultStyle.component1(),
            TalreZoTheme.colorScheme.getContentYellow200Color()
        )
        // The label is the fourth positional argument, and selected and theme are named, so the
        // helper text and any other omitted parameters fall back to CustomRadioButton's defaults.
        // The empty trailing lambda does nothing.
        CustomRadioButton(
            modifier,
            leadingIcon,
            trailingIcon,
            "Unselected with icons",
            selected = false,
            theme = theme
        ) {}
    }
}
