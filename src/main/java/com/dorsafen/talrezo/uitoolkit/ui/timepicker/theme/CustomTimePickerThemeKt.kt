/*
 * Builds the stock time picker theme by filling every Material 3 time picker color slot that is
 * set here from the TalreZo color scheme, grouped into clock dial, period selector and time
 * selector. It hangs off the empty companion of CustomTimePickerTheme, so callers can write
 * CustomTimePickerTheme.default. All colors come from the theme except the selected dial content,
 * which is fixed white.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme

import androidx.compose.material3.TimePickerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary100
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary600
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight200

/**
 * Returns the default [CustomTimePickerTheme] from [TalreZoTheme]
 *
 * @return [CustomTimePickerTheme]
 */
val CustomTimePickerTheme.Companion.default: CustomTimePickerTheme
    /**
     * The getter is composable because it reads TalreZoTheme.colorScheme and calls
     * TimePickerDefaults.colors. A new theme is therefore built on every read, and it follows the
     * current color scheme where it is read.
     */
    @Composable get() = CustomTimePickerTheme(
        colors = TimePickerDefaults.colors(
            // Clock dial
            clockDialColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
            clockDialSelectedContentColor = Color.White,
            clockDialUnselectedContentColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
            selectorColor = TalreZoTheme.colorScheme.getPrimary600(),
            // Period selector
            periodSelectorBorderColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
            periodSelectorSelectedContainerColor = TalreZoTheme.colorScheme.getPrimary100(),
            periodSelectorUnselectedContainerColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
            periodSelectorSelectedContentColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
            periodSelectorUnselectedContentColor = TalreZoTheme.colorScheme.getSecondaryDark200(),
            // Time selector
            timeSelectorSelectedContainerColor = TalreZoTheme.colorScheme.getPrimary100(),
            timeSelectorUnselectedContainerColor = TalreZoTheme.colorScheme.getSecondaryLight200(),
            timeSelectorSelectedContentColor = TalreZoTheme.colorScheme.getSecondaryDark500(),
            timeSelectorUnselectedContentColor = TalreZoTheme.colorScheme.getSecondaryDark200(),
        )
    )
