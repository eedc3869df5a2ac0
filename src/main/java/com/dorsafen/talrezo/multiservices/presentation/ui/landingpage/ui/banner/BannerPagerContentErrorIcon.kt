/*
 * Draws a fixed error marker for the banner pager: the theme's size-32 error icon tinted with the
 * theme's red content color.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

@Composable
fun BannerPagerContentErrorIcon() {
    // With contentDescription null, accessibility services get no label for this icon.
    Image(
        imageVector = TalreZoTheme.icons.error.size32,
        contentDescription = null,
        colorFilter = ColorFilter.tint(color = TalreZoTheme.colorScheme.contentRed300Color)
    )
}
