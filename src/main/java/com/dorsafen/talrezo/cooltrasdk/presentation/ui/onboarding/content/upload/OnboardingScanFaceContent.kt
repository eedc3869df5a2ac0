/*
 * Builds the onboarding face-scan step in Compose: a padded column with a title and a camera
 * preview, plus a subtitle and description that appear once the preview state holds a captured
 * photo. The outer function tells its caller whether a photo exists and passes fixed string
 * resources to the body function, which reads the same preview state to decide what to draw.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.upload

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.camera.CustomCameraPreview
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.rememberCameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10

@Composable
fun OnboardingScanFaceContent(
    cameraPreviewState: CameraPreviewState,
    onPhotoPreviewAvailable: (Boolean) -> Unit
) {
    // Called directly in the composition body, so it fires on every recomposition with the current
    // value, not only when a photo appears or is cleared.
    onPhotoPreviewAvailable(cameraPreviewState.capturedPhoto != null)
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default
        )) {
            VerticalSpacer08()
            ScanFaceBodyContent(
                cameraPreviewState = cameraPreviewState,
                title = stringResource(R.string.onboarding_screen_scan_face_title),
                subtitle = stringResource(R.string.onboarding_screen_preview_face_sub_title),
                description = stringResource(R.string.onboarding_screen_preview_description)
            )
        }

    }
}

/**
 * Emits its children without a container of its own, so they stack inside the caller's Column and
 * take its horizontal padding.
 */
@Composable
fun ScanFaceBodyContent(
    cameraPreviewState: CameraPreviewState,
    title: String,
    subtitle: String,
    description: String
) {
    Text(
        text = title,
        style = TalreZoTheme.typography.titleSmall
            .merge(color = TalreZoTheme.colorScheme.secondaryDark400)
    )
    VerticalSpacer10()
    CustomCameraPreview(state = cameraPreviewState)
    // A null photo means nothing has been captured yet, so only the title and live preview show;
    // once a photo is set, both texts are added beneath the preview.
    if(cameraPreviewState.capturedPhoto != null) {
        VerticalSpacer08()
        Text(
            text = subtitle,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall,
        )
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.bodySmall,
        )
    }

}

// region Preview Composables

@Composable
@Preview(showBackground = false)
private fun Preview() {
    TalreZoTheme {
        // Uses a remembered state with camera permission already granted and an empty callback.
        OnboardingScanFaceContent(rememberCameraPreviewState(permissionGranted = true)) {}
    }
}
// endregion
