/*
 * Holds ready-made composable lambdas for the extracts screen. Two of them show an error-state
 * section with the theme's default vertical padding and the retry button visible. Another draws
 * the theme's size-32 error icon tinted red, and the last draws the magnifying-glass illustration.
 * The two images pass a null content description, so they are treated as decorative.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

internal object ComposableSingletonsExtractsScreenKt {
    val lambda1909898940: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier
                .padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = false
        )
    }
    val errorIconContent: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }
    val magnifyingGlassIllustrationContent: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.illustration_magnifying_glass),
            contentDescription = null
        )
    }
    /**
     * Its content is identical to the lambda above, so a change to one error section must be
     * mirrored here to keep both the same.
     */
    val lambdaMinus626507971: @Composable () -> Unit = {
        ErrorStateSection(
            modifier = Modifier
                .padding(vertical = TalreZoTheme.paddingDimensions.default),
            hideRetryButton = false
        )
    }
}
