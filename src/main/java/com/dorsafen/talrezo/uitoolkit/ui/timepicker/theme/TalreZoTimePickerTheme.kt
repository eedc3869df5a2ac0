package com.dorsafen.talrezo.uitoolkit.ui.timepicker.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/**
 * The app theme, with the time selector's digits (displayLarge) back at Material's own size, which
 * its selector boxes are drawn for.
 */
@Composable
fun TalreZoTimePickerTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme,
        typography = MaterialTheme.typography.copy(displayLarge = Typography().displayLarge),
        shapes = MaterialTheme.shapes,
        content = content
    )
}
