/*
 * Shows a disabled checkbox row with the favoriteFill icon, themed with the yellow content color,
 * and always unchecked.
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
internal fun LazyItemScope.PreviewDisabledCheckboxWithIconItem(isChecked: MutableState<Boolean>) {
    CustomCheckBox(
        icon = TalreZoTheme.icons.favoriteFill.size24,
        title = "Disable checkbox with icon",
        isChecked = false,
        isEnabled = false,
        onCheckedChange = { isChecked.value = it },
        theme = CustomCheckboxTheme.default.copy(
            TalreZoTheme.colorScheme.contentYellow200Color
        )
    )
}
