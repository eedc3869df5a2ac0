/*
 * Renders one onboarding step for photographing one side of an ID document or driving licence: a
 * title, a camera preview, a two-step stepper, and a subtitle with a description.
 * OnboardingScanDocumentContent sets the stepper position from the view content type and tells its
 * caller whether the camera state already holds a captured photo. It then passes texts resolved by
 * the private helpers to ScanDocumentBodyContent. The helpers pick string resources from the
 * document type (CC, CR, or anything else including null, which gets driving-licence wording), the
 * front or back side, and whether a photo is captured. The caller owns the camera state; this code
 * only reads capturedPhoto and hands the state on to the preview.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.upload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.IdDocumentType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.camera.CustomCameraPreview
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.rememberCameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.stepper.CustomStepper
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.CustomStepperState
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.rememberCustomStepperState

/**
 * Stepper length, one step per document side, front and back.
 */
private const val NUMBER_OF_SCAN_DOCUMENT_STEPS = 2

/**
 * The stepper call and the callback run during composition, so they repeat on every recomposition
 * rather than once per screen. A null type selects the driving-licence texts.
 */
@Composable
internal fun OnboardingScanDocumentContent(
    cameraPreviewState: CameraPreviewState,
    type: IdDocumentType? = null,
    viewContentType: OnboardingViewContentType,
    onPhotoPreviewAvailable: (Boolean) -> Unit
) {
    // The stepper state is remembered, so it persists across recompositions of this step.
    val customStepperState = rememberCustomStepperState(numberOfSteps = NUMBER_OF_SCAN_DOCUMENT_STEPS)
    // Front sides show the first step, everything else the second
    (when (viewContentType) {
        // The when picks a method reference and the trailing () invokes it. Every type not listed
        // here, including both back-side types, takes nextStep.
        OnboardingViewContentType.SCAN_ID_FRONT,
        OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT -> customStepperState::previousStep
        else -> customStepperState::nextStep
    })()
    // Reports photo presence from inside composition. For example, once capturedPhoto becomes
    // non-null, the next recomposition passes true.
    onPhotoPreviewAvailable(cameraPreviewState.capturedPhoto != null)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer08()
            // isPreview uses the same test as the callback above, so the texts switch to preview
            // wording in the same composition that reports true.
            ScanDocumentBodyContent(
                cameraPreviewState = cameraPreviewState,
                customStepperState = customStepperState,
                title = getTitle(type),
                subtitle = getSubTitle(
                    viewContentType = viewContentType,
                    type = type,
                    isPreview = cameraPreviewState.capturedPhoto != null
                ),
                description = getDescription(
                    viewContentType = viewContentType,
                    type = type,
                    isPreview = cameraPreviewState.capturedPhoto != null
                )
            )
        }
    }
}

/**
 * Emits its children top to bottom without a container of its own, so the caller supplies the
 * Column, as OnboardingScanDocumentContent does. It holds no state and only draws what it is
 * given.
 */
@Composable
fun ScanDocumentBodyContent(
    cameraPreviewState: CameraPreviewState,
    customStepperState: CustomStepperState,
    title: String,
    subtitle: String,
    description: String,
) {
    Text(
        text = title,
        style = TalreZoTheme.typography.titleSmall.merge(
            color = TalreZoTheme.colorScheme.getSecondaryDark400()
        )
    )
    VerticalSpacer06()
    CustomCameraPreview(
        state = cameraPreviewState
    )
    VerticalSpacer06()
    // A full-width row centres the stepper horizontally even though the enclosing column aligns
    // children to Start.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        CustomStepper(
            state = customStepperState
        )
    }
    VerticalSpacer09()
    Text(
        text = subtitle,
        color = TalreZoTheme.colorScheme.getSecondaryDark400(),
        style = TalreZoTheme.typography.titleSmall
    )
    Text(
        text = description,
        color = TalreZoTheme.colorScheme.getSecondaryDark100(),
        style = TalreZoTheme.typography.bodySmall
    )
}

/**
 * The title depends only on the document type, not on side or capture state. For example, CR
 * yields the cr title for both front and back.
 */
@Composable
private fun getTitle(type: IdDocumentType?) =
    stringResource(
        id = when(type) {
            IdDocumentType.CC -> R.string.onboarding_screen_scan_id_cc_title
            IdDocumentType.CR -> R.string.onboarding_screen_scan_id_cr_title
            else -> R.string.onboarding_screen_scan_driving_license_title
        }
    )

@Composable
private fun getSubTitle(
    viewContentType: OnboardingViewContentType,
    type: IdDocumentType?,
    isPreview: Boolean
) =
    stringResource(
        id = when (viewContentType) {
            OnboardingViewContentType.SCAN_ID_FRONT,
            OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT -> {
                // Example: SCAN_ID_FRONT with a captured photo and type CC yields the preview
                // front cc subtitle. Without a photo, every type shares the generic front
                // subtitle.
                if (isPreview) {
                    when (type) {
                        IdDocumentType.CC -> R.string.onboarding_screen_preview_front_id_cc_sub_title
                        IdDocumentType.CR -> R.string.onboarding_screen_preview_front_id_cr_sub_title
                        else -> R.string.onboarding_screen_preview_front_driving_license_sub_title
                    }
                } else R.string.onboarding_screen_scan_front_sub_title
            }

            OnboardingViewContentType.SCAN_ID_BACK,
            OnboardingViewContentType.SCAN_DRIVING_LICENSE_BACK -> {
                if (isPreview) {
                    when (type) {
                        IdDocumentType.CC -> R.string.onboarding_screen_preview_back_id_cc_sub_title
                        IdDocumentType.CR -> R.string.onboarding_screen_preview_back_id_cr_sub_title
                        else -> R.string.onboarding_screen_preview_back_driving_license_sub_title
                    }
                } else R.string.onboarding_screen_scan_back_sub_title
            }
            else -> -1
        }
    )

/**
 * A captured photo overrides the other inputs: every side and type then yields the same preview
 * description. Side and type matter only before capture.
 */
@Composable
private fun getDescription(
    viewContentType: OnboardingViewContentType,
    type: IdDocumentType?,
    isPreview: Boolean
) = stringResource(
    id = if (isPreview) {
        R.string.onboarding_screen_preview_description
    } else {
        when (viewContentType) {
            OnboardingViewContentType.SCAN_ID_FRONT,
            OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT -> {
                when (type) {
                    IdDocumentType.CC -> R.string.onboarding_screen_scan_front_id_cc_description
                    IdDocumentType.CR -> R.string.onboarding_screen_scan_front_id_cr_description
                    else -> R.string.onboarding_screen_scan_front_driving_license_description
                }
            }

            OnboardingViewContentType.SCAN_ID_BACK,
            OnboardingViewContentType.SCAN_DRIVING_LICENSE_BACK -> {
                when (type) {
                    IdDocumentType.CC -> R.string.onboarding_screen_scan_back_id_cc_description
                    IdDocumentType.CR -> R.string.onboarding_screen_scan_back_id_cr_description
                    else -> R.string.onboarding_screen_scan_back_driving_license_description
                }
            }

            else -> R.string.onboarding_screen_preview_description
        }
    }
)

/**
 * Renders the front-ID step with permission granted and no type given, so the title and the front
 * description use the driving-licence strings.
 */
@Preview
@Composable
private fun Preview() {
    TalreZoTheme {
        OnboardingScanDocumentContent(
            cameraPreviewState = rememberCameraPreviewState(permissionGranted = true),
            viewContentType = OnboardingViewContentType.SCAN_ID_FRONT,
            onPhotoPreviewAvailable = {}
        )
    }
}
