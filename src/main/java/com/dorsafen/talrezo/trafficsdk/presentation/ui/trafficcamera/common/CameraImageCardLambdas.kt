/*
 * Holds two internal composable lambdas for camera image cards. The first stacks sample
 * CameraImageCard entries inside a themed Surface. The second draws a 64-size Loader. Both are
 * values rather than functions, so callers pass them where composable content is expected.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal val surfacePreview: @Composable () -> Unit = {
    Surface {
        // The Column adds the theme's default spacing between the cards, and each card's own
        // modifier pads it by the same default.
        Column(
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default)
        ) {
            CameraImageCard(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                label = "A5 - Viad. Duarte Pacheco",
                image = null,
                icon = TalreZoTheme.icons.trash.size24,
                iconTint = TalreZoTheme.colorScheme.contentRed200Color,
                onIconClicked = {}
            )
            // This card matches the one above except for its image argument, which is an empty
            // string instead of null.
            CameraImageCard(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                label = "A5 - Viad. Duarte Pacheco",
                image = "",
                icon = TalreZoTheme.icons.trash.size24,
                iconTint = TalreZoTheme.colorScheme.contentRed200Color,
                onIconClicked = {}
            )
        }
    }
}

/**
 * The BoxScope receiver limits this lambda to Box content blocks.
 */
internal val loaderOverlay: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}
