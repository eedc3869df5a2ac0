/*
 * Describes one chooser option: optional label, enabled flag, selected and unselected icons, and
 * payload.
 */
package com.dorsafen.talrezo.uitoolkit.ui.chooser.model

import androidx.compose.ui.graphics.vector.ImageVector

data class ChooserItem<I>(
    val label: String? = null,
    val enabled: Boolean = true,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    val data: I
)
