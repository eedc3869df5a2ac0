/*
 * Preview list item showing a CustomCheckBox with an icon, a title and a description, backed by a
 * caller-supplied MutableState. Ticking writes the new value into that state, and because
 * isChecked.value is read during composition, the item recomposes when it changes. The theme is
 * the default with only the icon colour replaced.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.default

internal class PreviewCheckboxItem(
    private val isChecked: MutableState<Boolean>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        CustomCheckBox(
            icon = TalreZoTheme.icons.eCharging.size24,
            title = "Checkbox with icon",
            description = "and description",
            isChecked = isChecked.value,
            onCheckedChange = { isChecked.value = it },
            theme = CustomCheckboxTheme
                .default
                .copy(iconColor = TalreZoTheme
                    .colorScheme
                    .serviceEchargingDarkColor
                )
        )
    }
}
