/*
 * Holds one composable lambda that draws the 32-size error vector drawable, tinted with the
 * theme's red content color. Callers invoke errorIcon inside a composition, where the resource and
 * theme color are read. The null content description leaves the icon without a description for
 * accessibility services.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.selector

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsContractSelectorBottomSheetKt {
    // Red error icon shown by the contract selector bottom sheet
    internal val errorIcon: @Composable () -> Unit = {
        Image(
            ImageVector.vectorResource(R.drawable.ic_error_32),
            null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }
}
