/*
 * Shows the onboarding flow and picks a full-screen loader, a scaffold with content and bars, or
 * an error layout from the view model's collected UI state. One back-camera and one front-camera
 * preview state are created here and shared by the permission request, the content, the bottom bar
 * and the back handler. The close icon, the back key and the warning dialog all end in onClose, in
 * a view-model back step, or in showing the dialog. BottomBarButtons picks between a shutter
 * button and a back/next row, based on the content type and the loading flag.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isConfirmation
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isInvalidDocuments
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isIntroduction
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isScanInformation
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isScanScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.isSuccessScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.shouldShowCloseWarning
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.rememberCameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.shutterbutton.ShutterButton
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import timber.log.Timber

@Composable
internal fun OnboardingScreen(
    model: OnboardingViewModel = hiltViewModel(),
    onNavigateToContacts: () -> Unit,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onClose: () -> Unit
) {
    // States
    val state = model.onboardingUiState.collectAsState()

    // Logs on every recomposition of this function, not only when the collected state changes.
    Timber.d("New state: ${state.value}")
    // Saveable, so it survives configuration changes; it is handed to the bottom bar and the
    // content, and while it is false the top bar is not drawn.
    val showNavigationBars = rememberSaveable { mutableStateOf(true) }
    val snackBarState = remember { SnackbarHostState() }
    // Drives the close-warning dialog below; the close icon and the back key on a scan screen set
    // it to true.
    val dialogState = remember { mutableStateOf(false) }
    // Passed both to RequestPermissions and to the content as requestPermission, so both work on
    // the same flag.
    val permissionDenied = remember { mutableStateOf(false) }
    val cameraState = rememberCameraPreviewState(false)
    // The same factory as the line above but with the front camera selector; the face scan uses
    // this one and the document scan uses the back camera.
    val frontCameraState = rememberCameraPreviewState(
        false,
        selector = CameraSelector.DEFAULT_FRONT_CAMERA
    )

    // A plain local, so it resets to false on each recomposition; only the error branch sets it,
    // and the back handler reads it.
    var backIntercepted = false

    // Asks for CAMERA only; both callbacks update the two preview states together, so they always
    // agree on the permission.
    RequestPermissions(
        listOf(Manifest.permission.CAMERA),
        permissionDenied,
        {
            cameraState.setPermissionGranted(true)
            frontCameraState.setPermissionGranted(true)
        },
        { _ ->
            cameraState.setPermissionGranted(false)
            frontCameraState.setPermissionGranted(false)
        }
    )

    when (val uiState = state.value) {
        is OnboardingUiState.Initialization -> {
            // Shown until the first data or error state arrives.
            LoaderLayer(
                Modifier.fillMaxSize(),
                Color.Unspecified,
                Alignment.Center,
                content = firstLoaderLayerContent
            )
        }

        is OnboardingUiState.Data -> {
            Scaffold(
                topBar = {
                    if (showNavigationBars.value) {
                        TopNavigationBar(
                            title = stringResource(R.string.onboarding_screen_top_bar_title),
                            theme = TopNavigationBarTheme.close,
                            onNavigationIconClicked = {
                                if (uiState.lastInStack.shouldShowCloseWarning()) {
                                    dialogState.value = true
                                } else {
                                    onClose()
                                }
                            },
                            colors = TopNavigationBarColors.secondaryDark500Colors
                        )
                    }
                },
                bottomBar = {
                    NavigationBarsBoxContent(showNavigationBars, uiState, frontCameraState, cameraState, model, onClose)()
                },
            ) { contentPadding ->
                OnboardingScreenContent(
                    paddingValues = contentPadding,
                    showNavigationBars = showNavigationBars,
                    uiState = uiState,
                    viewModel = model,
                    scanDocumentsCameraState = cameraState,
                    scanFaceCameraState = frontCameraState,
                    requestPermission = permissionDenied,
                    onNavigateToCooltraTerms = onNavigateToCooltraTerms,
                    onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                    onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                    onClose = onClose
                )
            }

            // Drawn after the Scaffold, so the snackbar sits above it, kept clear of the system
            // navigation bar and aligned to the bottom center.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(TalreZoTheme.paddingDimensions.default),
                contentAlignment = Alignment.TopStart
            ) {
                CustomSnackBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    hostState = snackBarState,
                    theme = CustomSnackBarTheme.error
                )
            }

            // Composed after the scaffold and snackbar, so the overlay covers them while isLoading
            // is true.
            if (uiState.isLoading) {
                LoaderLayer(
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    content = secondLoaderLayerContent
                )
            }

            // Resolved here because stringResource is composable and cannot be called inside the
            // effect's coroutine.
            val errorMessage = stringResource(R.string.snack_bar_error_message)
            // Keyed on the flag, so the effect runs again only when it changes; a submit error
            // that stays true shows the snackbar once, not on every recomposition.
            LaunchedEffect(uiState.isSubmitError) {
                if (uiState.isSubmitError) {
                    snackBarState.showSnackbar(
                        message = errorMessage,
                        withDismissAction = true
                    )
                }
            }

            // Its visibility is bound to dialogState; confirming leaves the flow through onClose.
            CustomDialog(
                title = stringResource(R.string.onboarding_screen_close_warning_dialog_title),
                message = stringResource(R.string.onboarding_screen_close_warning_dialog_message),
                confirmButtonText = stringResource(R.string.onboarding_screen_close_warning_dialog_confirm_button),
                dismissButtonText = stringResource(R.string.onboarding_screen_close_warning_dialog_dismiss_button),
                showDialog = dialogState,
                onConfirm = onClose
            )
        }

        is OnboardingUiState.Error -> {
            // Marks that the back key should close the flow.
            backIntercepted = true
            // Full-screen error with its own close action; the button sends the user to contacts
            // instead of retrying.
            GenericStateLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                title = stringResource(R.string.generic_error_message),
                description = stringResource(R.string.generic_error_description),
                image = TalreZoTheme.illustrations.multiservices.genericError,
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onClose
                ),
                buttonConfiguration = ButtonConfiguration(
                    text = stringResource(R.string.generic_error_button_text),
                    onClick = onNavigateToContacts
                )
            )
        }
    }

    // Reads state.value when back is pressed, not when composing, so the decision uses the latest
    // state.
    BackHandler {
        val currentState = state.value
        // Loading and error states have no stack to go back through, so back closes the flow.
        if (currentState !is OnboardingUiState.Data) {
            onClose()
            return@BackHandler
        }
        val lastInStack = currentState.lastInStack
        when {
            // Leaving the success screen closes the flow instead of stepping back.
            backIntercepted || lastInStack.isSuccessScreen() -> {
                onClose()
            }

            // On a scan screen with no photo from either camera, back asks for confirmation, since
            // stepping back here would leave the flow.
            lastInStack.isScanScreen()
                    && frontCameraState.capturedPhoto == null
                    && cameraState.capturedPhoto == null -> {
                dialogState.value = true
            }

            else -> {
                // Otherwise the view model handles the step back; it gets both camera states,
                // probably to clear captured photos, and onClose for when nothing is left to pop.
                model.handleBackNavigation(
                    cameraState, frontCameraState, onClose
                )
            }
        }
    }
}

/**
 * Builds the bottom action row from the current content type and the submit/loading flags; the
 * caller supplies all actions.
 */
@Composable
internal fun BottomBarButtons(
    modifier: Modifier = Modifier, contentType: OnboardingViewContentType,
    isSubmitting: Boolean, isLoading: Boolean, onShutter: () -> Unit, onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = if (contentType.isInvalidDocuments()) {
            // On invalid documents only the next button is shown (the back button is hidden
            // below), so it is pushed to the end.
            Arrangement.End
        } else {
            Arrangement.SpaceBetween
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The shutter replaces the whole row only while not loading; a scan screen that is loading
        // falls to the else branch and shows back plus a submit label.
        if (isLoading.not() && contentType.isScanScreen()) {
            ShutterButton(
                modifier = Modifier.fillMaxWidth(),
                onShutter = onShutter
            )
        } else {
            // Introduction and invalid-documents screens have no back button.
            if (contentType.isIntroduction().not() && contentType.isInvalidDocuments().not()) {
                CustomButton(
                    onClick = onPreviousClick,
                    startIcon = TalreZoTheme.icons.chevronLeft.size20,
                    text = stringResource(R.string.onboarding_screen_bottom_back_button),
                    theme = ButtonTheme.noBackgroundPrimaryM,
                )
            }

            CustomButton(
                modifier = if (contentType.isIntroduction()) {
                    // With no back button beside it, the introduction's next button fills the
                    // width.
                    Modifier.fillMaxWidth()
                } else {
                    Modifier
                },
                onClick = onNextClick,
                text = stringResource(
                    when {
                        // Order matters: scan information wins even while loading, and loading
                        // wins over confirmation, so a confirmation screen that is loading shows
                        // the submit-photo label, not finish.
                        contentType.isScanInformation() -> R.string.onboarding_screen_bottom_take_photo_button
                        isLoading -> R.string.onboarding_screen_bottom_submit_photo_button
                        contentType.isConfirmation() -> R.string.onboarding_screen_bottom_finish_button
                        else -> R.string.onboarding_screen_bottom_continue_button
                    }
                ),
                theme = ButtonTheme.filledM,
                enabled = isSubmitting
            )
        }
    }
}
