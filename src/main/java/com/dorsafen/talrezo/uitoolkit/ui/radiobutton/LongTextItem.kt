/*
 * Shows one lazy-list entry: a full-width radio button with leading and trailing icons, a long
 * label and long helper text. The entry keeps its own selection flag and flips it on each tap, so
 * the button redraws when onSelect changes it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle

internal object LongTextItem {
    
    /**
     * invoke is a LazyItemScope extension, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.invoke() {
        // remember, not rememberSaveable, so the flag resets to false whenever the item re-enters
        // composition.
        var selected by remember {
                                        mutableStateOf(false)
                                    }
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // onSelect negates the flag, so a second tap clears the selection. The copy keeps
            // every default style value except the trailing icon tint.
            CustomRadioButton(labelLeadingIcon = TalreZoTheme.icons.car.size24, labelTrailingIcon = TalreZoTheme.icons.favoriteFill.size24, label = "Long text should be presented in multiple lines or should use TextOverflow Ellipsis (... at the end)? Trailing icon is not visible with multiple lines.", helperText = "Long helper text should be presented in multiple lines or should use TextOverflow Ellipsis (... at the end)?", selected = selected, theme = CustomRadioButtonTheme.defaultStyle.copy(labelTrailingIconTint = TalreZoTheme.colorScheme.contentYellow200Color), modifier = Modifier.fillMaxWidth(), onSelect = {
                                    selected = selected.not()
                                })
        }
    }
}
