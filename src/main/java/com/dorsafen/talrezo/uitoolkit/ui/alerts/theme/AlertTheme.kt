package com.dorsafen.talrezo.uitoolkit.ui.alerts.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

data class AlertTheme(
    val icon: ImageVector? = null,
    val backgroundColor: Color,
    val titleStyle: TextStyle,
    val descriptionStyle: TextStyle,
    val contentPadding: PaddingValues,
) {
    /**
     * Empty companion lets extension members be declared on AlertTheme.Companion and called
     * through AlertTheme.
     */
    companion object
}
