/*
 * Shows the toolkit's error vector icon, tinted with the theme's red content colour, for use on
 * the map screen.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R as uiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color

@Composable
internal fun MapScreenErrorIcon() {
    // A null contentDescription marks the icon as decorative for accessibility services, and the
    // tint replaces the drawable's own colours.
    Image(
        imageVector = ImageVector.vectorResource(
            id = uiToolkitR.drawable.ic_error_32
        ),
        contentDescription = null,
        colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.getContentRed300Color())
    )
}
