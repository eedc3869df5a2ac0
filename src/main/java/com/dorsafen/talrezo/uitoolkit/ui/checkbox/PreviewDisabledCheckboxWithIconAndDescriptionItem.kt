/*
 * Shows a disabled checkbox row with the eCharging icon and a description, themed with the
 * e-charging dark color. It always displays the checked state, whatever the caller's state holds.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.CustomCheckboxTheme
import com.dorsafen.talrezo.uitoolkit.ui.checkbox.theme.default

@Composable
internal fun LazyItemScope.PreviewDisabledCheckboxWithIconAndDescriptionItem(isChecked: MutableState<Boolean>) {
    CustomCheckBox(
        icon = TalreZoTheme.icons.eCharging.size24,
        title = "Disable checkbox with icon",
        description = "and description",
        isChecked = true,
        isEnabled = false,
        theme = CustomCheckboxTheme.default.copy(
            TalreZoTheme.colorScheme.serviceEchargingDarkColor
        ),
        onCheckedChange = { isChecked.value = it }
    )
}
