/*
 * Builds a preview of the manage-cameras screen from one hard-coded favourite camera and passes
 * no-op callbacks, so reorder, removal, apply and close actions have no effect.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

@Composable
internal fun ManageTrafficScreenSample() {
    val items = listOf(
        TrafficFavoriteModel(
            locationId = "1",
            serviceTypeId = 1,
            cameraId = 1L,
            order = 1,
            description = "A5 - Viad. Duarte Pacheco"
        )
    )
    // onLoadCameraImage returns an empty string for every camera, and onRequestCameraImage ignores
    // both of its arguments.
    ManageTrafficScreenContent(
        modifier = Modifier,
        trafficCameras = items,
        onOrderChanged = { _, _ -> },
        onLoadCameraImage = { "" },
        onRequestCameraImage = { _, _ -> },
        onRemoveCamera = {},
        onApplyChanges = {},
        onClose = {}
    )
}
