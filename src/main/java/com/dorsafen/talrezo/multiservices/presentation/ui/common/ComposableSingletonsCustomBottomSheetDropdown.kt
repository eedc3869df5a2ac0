/*
 * Holds one shared composable lambda that draws a size-32 error icon tinted with the theme's red
 * content color. It has no content description, so it is treated as decorative.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

// The non-generic lambdas to avoid recompositions
internal object ComposableSingletonsCustomBottomSheetDropdown {
    /**
     * Each use reads the icon and the tint from the theme when it composes, so a theme change is
     * picked up.
     */
    val errorIcon: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }
}
