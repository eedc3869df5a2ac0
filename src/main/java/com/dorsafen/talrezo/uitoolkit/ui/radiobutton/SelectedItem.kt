/*
 * Shows one lazy-list entry with a full-width radio button fixed in the selected state. It has
 * only a label and uses the default style, except for a yellow trailing icon tint.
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

internal object SelectedItem {
    
    @Composable
    fun LazyItemScope.invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // selected is a literal and onSelect does nothing, so taps never change how the button
            // looks.
            CustomRadioButton(label = "Selected", selected = true, theme = CustomRadioButtonTheme.defaultStyle.copy(labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color), modifier = Modifier.fillMaxWidth(), onSelect = {  })
        }
    }
}
