/*
 * Renders the onboarding bottom bar while the shared showNavigationBars flag is true, hosting
 * BottomBarButtons for the top step of the UI state. The object holds that state, both camera
 * preview states, the view model and a close callback, and is then called like a composable.
 * Capture goes to the camera matching the current step, while back and next hand both camera
 * states to the view model.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isScanFaceScreen
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState

internal class NavigationBarsBoxContent(
    private val showNavigationBars: MutableState<Boolean>,
    private val immutableState: OnboardingUiState,
    private val scanFaceCameraState: CameraPreviewState,
    private val scanDocumentsCameraState: CameraPreviewState,
    private val viewModel: OnboardingViewModel,
    private val onClose: () -> Unit
) {

    /**
     * The operator modifier lets callers write content() inside a composable, and reading
     * showNavigationBars.value here means that flipping the shared MutableState elsewhere adds or
     * removes the bar.
     */
    @Composable
    operator fun invoke() {
        // The bottom bar is only shown while the navigation bars are visible
        if (showNavigationBars.value) {
            // lastInStack is treated as the step on screen; it picks the capture camera and is
            // passed to the buttons.
            val currentStep = immutableState.lastInStack

            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .topBorder(
                        TalreZoTheme.borderDimensions.borderM,
                        TalreZoTheme.colorScheme.secondaryLight300,
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The cast requires the state to be Data, or it throws, and it smart-casts the
                // state so isPhotoPreviewAvailable can be read next; the three lambdas take a
                // picture, go back and go forward.
                BottomBarButtons(
                    Modifier
                        .fillMaxWidth()
                        .padding(all = TalreZoTheme.paddingDimensions.default),
                    currentStep,
                    (immutableState as OnboardingUiState.Data).isNextButtonEnable,
                    immutableState.isPhotoPreviewAvailable,
                    {
                        // Face-scan steps use the face camera, and every other step uses the
                        // documents camera.
                        if (currentStep.isScanFaceScreen()) {
                            scanFaceCameraState.takePicture()
                        } else {
                            scanDocumentsCameraState.takePicture()
                        }
                    },
                    {
                        viewModel.handleBackNavigation(
                            scanDocumentsCameraState,
                            scanFaceCameraState,
                            onClose
                        )
                    },
                    {
                        viewModel.handleNavigation(
                            scanDocumentsCameraState,
                            scanFaceCameraState
                        )
                    }
                )
            }
        }
    }
}
