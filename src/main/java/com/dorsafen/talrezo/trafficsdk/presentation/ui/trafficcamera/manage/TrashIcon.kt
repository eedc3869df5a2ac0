/*
 * Draws the 24-size trash icon tinted with the theme's red content colour; the null
 * contentDescription makes accessibility services treat it as decorative.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color

@Composable
internal fun TrashIcon() {
    Icon(
        imageVector = TalreZoTheme.icons.trash.size24,
        contentDescription = null,
        tint = TalreZoTheme.colorScheme.contentRed200Color
    )
}
