/*
 * Shows a camera card driven by a CameraPreviewState: a themed placeholder icon sits underneath,
 * and when the state asks for a preview, either the last captured bitmap or a live CameraPreview
 * bound to the state's controller is drawn over it. On each global positioning pass the card
 * reports its laid-out pixel size back to the state through setCropSize. The theme comes from the
 * caller or falls back to a back- or front-camera preset.
 */
package com.dorsafen.talrezo.uitoolkit.ui.camera

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import com.dorsafen.commons.core.presentation.compose.camera.CameraPreview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.camera.theme.CustomCameraPreviewTheme
import com.dorsafen.talrezo.uitoolkit.ui.camera.theme.backCamera
import com.dorsafen.talrezo.uitoolkit.ui.camera.theme.frontCamera

@Composable
fun CustomCameraPreview(
    modifier: Modifier = Modifier,
    state: CameraPreviewState,
    theme: CustomCameraPreviewTheme? = null,
) {
    // A caller-supplied theme wins outright, so it stays the same when isBackCameraEnabled flips;
    // only the fallback follows the active camera.
    val cameraTheme = theme ?: if (state.isBackCameraEnabled) CustomCameraPreviewTheme.backCamera else CustomCameraPreviewTheme.frontCamera

    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(height = cameraTheme.defaultHeight)
            .padding(horizontal = cameraTheme.horizontalPadding)
            .onGloballyPositioned {
                // Because this modifier follows padding in the chain, the reported size excludes
                // the horizontal padding on both sides.
                state.setCropSize(it.size)
            },
        shape = RoundedCornerShape(cameraTheme.borderRadius),
        border = BorderStroke(
            width = TalreZoTheme.spacingDimensions.spacingLevel01,
            color = cameraTheme.borderColor
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = cameraTheme.backgroundColor)
        ) {
            // Composed before the preview so that later children of the Box paint over it; it
            // stays visible whenever showPreview is false.
            Icon(
                modifier = Modifier.align(alignment = Alignment.Center),
                imageVector = cameraTheme.placeholderImage,
                contentDescription = "Camera Placeholder",
                tint = cameraTheme.placeholderColor
            )
            if (state.showPreview) {
                // A non-null captured photo takes precedence; only when it is null does the elvis
                // branch show the live camera feed.
                state.capturedPhoto?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = "Last captured photo",
                        modifier = Modifier.fillMaxSize()
                    )
                } ?: CameraPreview(
                    modifier = Modifier.fillMaxSize(),
                    controller = state.controller
                )
            }
        }
    }
}
