/*
 * Shared defaults for icon button lists: IconButtonListTheme takes its width and both paddings
 * from here whenever a caller leaves them out.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object DefaultIconButtonStyles {
    const val defaultVisibility: Float = 1f
    val defaultWidth = 48.dp
    val defaultMultipleButtonPadding = PaddingValues(horizontal = 0.dp, vertical = 4.dp)
    val defaultSingleButtonPadding = PaddingValues(all = 0.dp)
}
