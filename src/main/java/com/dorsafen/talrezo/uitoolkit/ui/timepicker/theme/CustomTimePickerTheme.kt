package com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme

import androidx.compose.material3.TimePickerColors
import androidx.compose.runtime.Stable

/**
 * Theming class for customizing a [CustomTimePickerTheme]
 *
 * @param colors represents a placeholder for time picker
 */
@Stable
data class CustomTimePickerTheme(
    val colors: TimePickerColors,
) {
    /**
     * Empty companion that exists so the `default` extension can be declared on it.
     */
    companion object
}
