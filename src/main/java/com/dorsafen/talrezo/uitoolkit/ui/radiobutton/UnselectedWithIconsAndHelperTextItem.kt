/*
 * Shows one lazy-list entry with a full-width radio button that has leading and trailing icons and
 * helper text and stays unselected. Only the trailing icon tint differs from the default style.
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

internal object UnselectedWithIconsAndHelperTextItem {
    
    @Composable
    fun LazyItemScope.invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // With selected fixed to false and an empty onSelect, no state is kept and tapping
            // leaves the button unselected. Both icons come from the theme's size24 variants.
            CustomRadioButton(labelLeadingIcon = TalreZoTheme.icons.car.size24, labelTrailingIcon = TalreZoTheme.icons.favoriteFill.size24, label = "Unselected with icons and helper text", helperText = "Helper text goes here", selected = false, theme = CustomRadioButtonTheme.defaultStyle.copy(labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color), modifier = Modifier.fillMaxWidth(), onSelect = {  })
        }
    }
}
