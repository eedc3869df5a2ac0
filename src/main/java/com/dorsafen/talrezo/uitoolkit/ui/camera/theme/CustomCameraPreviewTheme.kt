/*
 * Defines look-and-lens presets for a camera preview. The data class holds the lens selector, the
 * placeholder icon and colours, the border radius, the default height and the horizontal padding.
 * Presets hang off the empty companion as composable extension getters that read TalreZoTheme. For
 * that reason they can only be read during composition. The front preset is a copy of the back
 * preset with the lens, radius, height and padding replaced, so it shares the icon and colours.
 */
package com.dorsafen.talrezo.uitoolkit.ui.camera.theme

import androidx.camera.core.CameraSelector
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getCameraBackgroundColor
import com.dorsafen.talrezo.uitoolkit.theme.getCameraBorderColor
import com.dorsafen.talrezo.uitoolkit.theme.getCameraPlaceholderColor

/**
 * As a data class it provides copy, which the frontCamera preset uses to override only some
 * fields.
 */
data class CustomCameraPreviewTheme(
    val selectedCamera: CameraSelector,
    val placeholderImage: ImageVector,
    val placeholderColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val borderRadius: Dp,
    val defaultHeight: Dp,
    val horizontalPadding: Dp
) {
    /**
     * The companion is empty so that presets can be added as extension properties and read as
     * CustomCameraPreviewTheme.backCamera.
     */
    companion object
}

val CustomCameraPreviewTheme.Companion.backCamera: CustomCameraPreviewTheme
    /**
     * Composable because the colours, icon and spacing come from TalreZoTheme. A new instance is
     * built on each read.
     */
    @Composable
    get() = CustomCameraPreviewTheme(
        selectedCamera = CameraSelector.DEFAULT_BACK_CAMERA,
        placeholderImage = TalreZoTheme.icons.camera.size40,
        placeholderColor = TalreZoTheme.colorScheme.getCameraPlaceholderColor(),
        backgroundColor = TalreZoTheme.colorScheme.getCameraBackgroundColor(),
        borderColor = TalreZoTheme.colorScheme.getCameraBorderColor(),
        borderRadius = 16.dp,
        defaultHeight = 281.dp,
        horizontalPadding = TalreZoTheme.spacingDimensions.spacingLevel03
    )

/**
 * The 150 dp radius rounds the corners far more than the back preset's 16 dp. The padding is the
 * sum of spacing levels 09 and 01.
 */
val CustomCameraPreviewTheme.Companion.frontCamera: CustomCameraPreviewTheme
    @Composable
    get() = backCamera.copy(
        selectedCamera = CameraSelector.DEFAULT_FRONT_CAMERA,
        borderRadius = 150.dp,
        defaultHeight = 320.dp,
        horizontalPadding = TalreZoTheme.spacingDimensions.spacingLevel09 + TalreZoTheme.spacingDimensions.spacingLevel01
    )
