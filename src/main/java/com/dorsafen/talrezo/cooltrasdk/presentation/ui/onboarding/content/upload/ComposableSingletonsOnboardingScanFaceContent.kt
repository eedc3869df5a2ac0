/*
 * Holds a composable lambda that renders OnboardingScanDocumentContent inside a Surface with the
 * same fixed arguments as scanDocumentContentPreview.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.upload

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.IdDocumentType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.rememberCameraPreviewState

val scanFaceContentPreview = @Composable {
    Surface {
        // The arguments select IdDocumentType.CC and the SCAN_ID_FRONT content type, mark camera
        // permission as granted and pass an empty photo callback.
        OnboardingScanDocumentContent(
            cameraPreviewState = rememberCameraPreviewState(
                permissionGranted = true
            ),
            type = IdDocumentType.CC,
            viewContentType = OnboardingViewContentType.SCAN_ID_FRONT,
            onPhotoPreviewAvailable = {}
        )
    }
}
