/*
 * Wraps Material3's dial TimePicker and its text-entry TimeInput in TalreZoTimePickerTheme,
 * passing colors from a CustomTimePickerTheme. The time lives in a TimePickerState, which the
 * caller can supply; with none passed, each call site remembers its own 24-hour state. A preview
 * renders the picker at full width inside TalreZoTheme.
 */
@file:JvmName("CustomTimePickerKt")

package com.dorsafen.talrezo.uitoolkit.ui.timepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme.CustomTimePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme.TalreZoTimePickerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme.default

/**
 * Pass a hoisted state to read or set the chosen time from outside. layoutType selects Material's
 * arrangement and is Vertical unless given.
 */
@Composable
fun CustomTimePicker(
    modifier: Modifier = Modifier,
    state: TimePickerState = rememberTimePickerState(is24Hour = true),
    theme: CustomTimePickerTheme = CustomTimePickerTheme.default,
    layoutType: TimePickerLayoutType = TimePickerLayoutType.Vertical
) {
    // The Material picker runs inside TalreZoTimePickerTheme, so whatever theme.colors leaves out
    // follows that wrapper.
    TalreZoTimePickerTheme {
        TimePicker(
            state = state,
            modifier = modifier,
            colors = theme.colors,
            layoutType = layoutType
        )
    }
}

@Composable
fun CustomTimeInput(
    modifier: Modifier = Modifier,
    state: TimePickerState = rememberTimePickerState(is24Hour = true),
    theme: CustomTimePickerTheme = CustomTimePickerTheme.default
) {
    // Uses the same wrapping and colors as CustomTimePicker, but shows keyboard fields instead of
    // a dial and offers no layout choice.
    TalreZoTimePickerTheme {
        TimeInput(
            state = state,
            modifier = modifier,
            colors = theme.colors
        )
    }
}

@Preview(showBackground = true, widthDp = 330)
@Composable
private fun ScreenPreview() {
    TalreZoTheme {
        CustomTimePicker(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
