/*
 * Shows an enabled checkbox row with the favoriteFill icon at size 24. Its theme is the default
 * checkbox theme with the yellow content color swapped in.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.default

@Composable
internal fun LazyItemScope.PreviewCheckboxWithIconItem(isChecked: MutableState<Boolean>) {
    CustomCheckBox(
        icon = TalreZoTheme.icons.favoriteFill.size24,
        title = "Checkbox with icon",
        isChecked = isChecked.value,
        onCheckedChange = { isChecked.value = it },
        theme = CustomCheckboxTheme.default.copy(
            TalreZoTheme.colorScheme.contentYellow200Color
        )
    )
}
