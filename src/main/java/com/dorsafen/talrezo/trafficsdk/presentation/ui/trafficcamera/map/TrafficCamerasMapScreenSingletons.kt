/*
 * Holds two composable lambdas built once inside an object, so every caller that uses them passes
 * the same lambda instances for the loader and the error icon rather than creating new ones.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object TrafficCamerasMapScreenSingletons {
    /**
     * Runs in BoxScope and draws a size-64 loader, so it fits a Box content slot.
     */
    val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
    val errorIcon: @Composable () -> Unit = {
        ImageVector.vectorResource(R.drawable.ic_error_32).let { imageVector ->
            Image(
                imageVector = imageVector,
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = TalreZoTheme.colorScheme.getContentRed300Color()
                )
            )
        }
    }
}
