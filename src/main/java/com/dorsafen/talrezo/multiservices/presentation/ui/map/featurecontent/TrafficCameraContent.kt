/*
 * Renders the map's detail panel for a selected traffic camera as a padded box that holds the
 * shared camera image card. The card's favorite icon is tinted according to the camera's favorite
 * flag. The caller owns the favorite state: tapping the icon only invokes the supplied callback,
 * and the tint changes only when a camera with a different flag is passed back in. A preview
 * composable shows a sample favorite camera inside the app theme.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapTrafficCamera
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.CoordinatesModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.common.CameraImageCard
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color

@Composable
fun TrafficCameraContent(
    extraBottomPadding: Dp,
    camera: MapTrafficCamera?,
    onUpdateFavorite: () -> Unit
) {
    val context = LocalContext.current

    // Start and end use the theme's default padding, while the bottom adds extraBottomPadding to
    // the standard spacing, so passing 16.dp leaves that much more room below the card than at the
    // top.
    Box(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel06,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel06 + extraBottomPadding
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // A null camera, or one whose flag is false, falls through to gray, and only an explicit
        // true gives yellow.
        val contentColor = if (camera?.isFavorite == true) {
            TalreZoTheme.colorScheme.contentYellow200Color
        } else {
            TalreZoTheme.colorScheme.contentGray200Color
        }

        // With a null camera, both the image and the label reach the card as null. The icon is
        // always the filled favorite icon, so only its tint shows the state.
        CameraImageCard(
            image = camera?.camera?.image,
            label = camera?.camera?.cameraName,
            icon = TalreZoTheme.icons.favoriteFill.size24,
            iconTint = contentColor,
            onIconClicked = onUpdateFavorite
        )
    }
}

/**
 * Shows the favorite (yellow) state with no image, no extra bottom padding and a no-op callback.
 */
@Composable
private fun TrafficCameraContentPreview() {
    TalreZoTheme {
        TrafficCameraContent(
            extraBottomPadding = 0.dp,
            camera = trafficCameraMapUiModelPreview(
                isFavorite = true,
                cameraName = "Camera 1",
                image = null
            ),
            onUpdateFavorite = { }
        )
    }
}

/**
 * Sample camera for the preview, with no location and zero coordinates.
 */
private fun trafficCameraMapUiModelPreview(isFavorite: Boolean, cameraName: String, image: String?) =
    MapTrafficCamera(
        locationId = "",
        serviceTypeId = 0,
        camera = TrafficCameraModel(
            cameraId = 0L,
            cameraName = cameraName,
            highwayId = "",
            highwayName = "",
            coordinates = CoordinatesModel(latitude = 0.0, longitude = 0.0),
            image = image
        ),
        isFavorite = isFavorite
    )
