/*
 * Holds reusable composable lambdas for the traffic camera list: a favorites illustration, a
 * loader, and preview content. The preview content renders TrafficCamerasScreenContent in its
 * initializing state with two sample favorites, and is wrapped in a Surface for previews.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

object ComposableSingletons {
    /**
     * The Image has a null contentDescription, so accessibility services treat it as decorative
     * and do not announce it.
     */
    internal val favoriteIllustration: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ilustration_favorite_traffic_camera),
            contentDescription = null
        )
    }

    // Preview content with sample favorites and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        TrafficCamerasScreenContent(
            modifier = Modifier,
            isInitializing = true,
            trafficCameras = listOf(
                TrafficFavoriteModel("1", 1, 1, 1, "C1 - Camera 1"),
                TrafficFavoriteModel("2", 2, 2, 2, "C2 - Camera 2")
            ),
            onLoadCameraImage = { "" },
            onNavigateToManageTrafficCameras = {},
            onNavigateToAddTrafficCamera = {},
            onRequestCameraImage = { _, _ -> },
            onRemoveCamera = { _ -> },
            onClose = {}
        )
    }

    /**
     * Passes previewContent as the Surface content, so the preview picks up the theme's surface
     * background and content colour.
     */
    internal val previewSurface: @Composable () -> Unit = {
        Surface(content = previewContent)
    }

    /**
     * Declared with a BoxScope receiver so it can be passed directly as the content of a Box,
     * where it shows a SIZE_64 Loader.
     */
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
