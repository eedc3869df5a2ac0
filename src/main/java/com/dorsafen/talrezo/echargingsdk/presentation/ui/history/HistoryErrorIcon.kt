/*
 * Renders the ic_error_32 vector from the toolkit, tinted with the theme's red 300 content color;
 * the tint overrides the drawable's own colors, and the null content description marks it as
 * decorative.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color

@Composable
internal fun HistoryErrorIcon() {
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_error_32),
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            TalreZoTheme.colorScheme.getContentRed300Color()
        )
    )
}
