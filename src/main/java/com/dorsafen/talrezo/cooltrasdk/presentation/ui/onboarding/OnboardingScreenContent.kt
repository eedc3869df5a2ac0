/*
 * Renders whichever onboarding step sits on top of the UI state's stack by switching on
 * `lastInStack` and drawing the matching content composable inside a padded column. Two
 * caller-owned MutableState flags, `showNavigationBars` and `requestPermission`, are written by
 * some branches while they compose, so the caller can read whether bars should show and whether
 * the camera permission should be requested. User actions go back to the ViewModel through method
 * references or lambdas, each wrapped in `remember`. Branches that need step data cast `uiState`
 * to `OnboardingUiState.Data`, so those steps can only be on top when the state is that variant.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit.OnboardingAssociateInfoContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit.OnboardingConfirmationContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit.OnboardingDirectDebitFormContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingDrivingLicenseInformationContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingFaceInformationContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingIdInformationContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingInsuranceContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingIntroductionContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding.OnboardingPreRequisitesContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.permission.CameraPermissionContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.type.OnboardingViewContentType
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.upload.OnboardingScanDocumentContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.upload.OnboardingScanFaceContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.camera.state.CameraPreviewState
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration

@Suppress("LongParameterList", "ComplexCondition", "CognitiveComplexMethod")
@Composable
internal fun OnboardingScreenContent(
    paddingValues: PaddingValues,
    showNavigationBars: MutableState<Boolean>,
    uiState: OnboardingUiState,
    viewModel: OnboardingViewModel,
    scanDocumentsCameraState: CameraPreviewState,
    scanFaceCameraState: CameraPreviewState,
    onClose: () -> Unit,
    requestPermission: MutableState<Boolean>,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit
) {
    // Start and end padding are resolved as if the layout were always left-to-right, whatever the
    // actual layout direction, so they take the left and right insets of `paddingValues`.
    Column(
        modifier = Modifier.padding(
            start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
            top = if (showNavigationBars.value) {
                paddingValues.calculateTopPadding()
            } else {
                0.dp
            },
            end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
            bottom = paddingValues.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top of the navigation stack is drawn; earlier steps are not composed at all.
        when(uiState.lastInStack) {
            OnboardingViewContentType.INTRODUCTION -> {
                OnboardingIntroductionContent()
            }
            OnboardingViewContentType.INSURANCE_INFORMATION -> {
                OnboardingInsuranceContent()
            }
            // Both stack types share one screen; the flag is true only when the top is
            // INVALID_DOCUMENTS, so PRE_REQUISITES always passes false.
            OnboardingViewContentType.PRE_REQUISITES, OnboardingViewContentType.INVALID_DOCUMENTS -> {
                OnboardingPreRequisitesContent(isInvalidDocuments = uiState.lastInStack == OnboardingViewContentType.INVALID_DOCUMENTS)
            }
            OnboardingViewContentType.ID_INFORMATION -> {
                // The cast throws a ClassCastException if `uiState` is any other variant.
                // `remember(viewModel)` hands the child the same function reference on each
                // recomposition until the ViewModel instance changes.
                OnboardingIdInformationContent(
                    type = (uiState as OnboardingUiState.Data).idDocumentType,
                    onIdDocumentTypeSelected = remember(viewModel) {
                        viewModel::updateIdDocumentType
                    }
                )
            }
            OnboardingViewContentType.CAMERA_PERMISSION -> {
                // Hiding the bars here also removes the top inset above, because the column's top
                // padding reads this same state.
                showNavigationBars.value = false
                // The remember keys list the ViewModel and both camera states, so a new grant
                // lambda is built only when one of those three objects changes.
                CameraPermissionContent(
                    onGrantPermissionAction = remember(
                        viewModel,
                        scanDocumentsCameraState,
                        scanFaceCameraState
                    ) {
                        {
                            // Both camera states go to `handleNavigation` on grant, so the
                            // ViewModel has both preview states at hand when the permission is
                            // granted.
                            viewModel.handleNavigation(
                                scanDocumentsCameraState = scanDocumentsCameraState,
                                scanFaceCameraState = scanFaceCameraState
                            )
                        }
                    },
                    onCancel = onClose
                )
            }
            OnboardingViewContentType.SCAN_ID_FRONT, OnboardingViewContentType.SCAN_ID_BACK -> {
                // ID scanning turns the bars back on, undoing the hide set on the permission
                // screen, and raises the permission-request flag for the caller.
                showNavigationBars.value = true
                requestPermission.value = true
                OnboardingScanDocumentContent(
                    cameraPreviewState = scanDocumentsCameraState,
                    type = (uiState as OnboardingUiState.Data).idDocumentType,
                    viewContentType = uiState.lastInStack,
                    onPhotoPreviewAvailable = remember(viewModel) {
                        viewModel::setPhotoPreviewAvailable
                    }
                )
            }
            // Unlike the ID branch, this one passes no document type and leaves
            // `showNavigationBars` untouched, so the bars keep whatever value the last branch set.
            OnboardingViewContentType.SCAN_DRIVING_LICENSE_FRONT, OnboardingViewContentType.SCAN_DRIVING_LICENSE_BACK -> {
                requestPermission.value = true
                OnboardingScanDocumentContent(
                    cameraPreviewState = scanDocumentsCameraState,
                    viewContentType = uiState.lastInStack,
                    onPhotoPreviewAvailable = remember(viewModel) {
                        viewModel::setPhotoPreviewAvailable
                    }
                )
            }
            OnboardingViewContentType.DRIVING_LICENSE_INFORMATION -> {
                OnboardingDrivingLicenseInformationContent()
            }
            OnboardingViewContentType.FACE_INFORMATION -> {
                OnboardingFaceInformationContent()
            }
            // Face capture uses its own `scanFaceCameraState`, kept apart from the document camera
            // state shared by the ID and driving-licence scans.
            OnboardingViewContentType.SCAN_FACE -> {
                requestPermission.value = true
                OnboardingScanFaceContent(
                    cameraPreviewState = scanFaceCameraState,
                    onPhotoPreviewAvailable = remember(viewModel) {
                        viewModel::setPhotoPreviewAvailable
                    }
                )
            }
            OnboardingViewContentType.DIRECT_DEBIT_FORM -> {
                // `isIndividual` is true only for `AccountType.PRIVATE`; `request` is null when
                // there is no `paymentMethod`, as well as when that payment method holds no new
                // payment method.
                OnboardingDirectDebitFormContent(
                    accountName = (uiState as OnboardingUiState.Data).accountSummary.capitalizedName,
                    accountEmail = (uiState.accountSummary.email),
                    request = uiState.paymentMethod?.newPaymentMethod,
                    isIndividual = uiState.accountSummary.accountType == AccountType.PRIVATE,
                    isNameValid = uiState.isNameValid,
                    isIbanValid = uiState.isIbanValid,
                    isEmailValid = uiState.isEmailValid,
                    onUpdateFormData = remember(viewModel) {
                        // Form edits go to `validateAndUpdateNewPaymentMethod`; the resulting
                        // name, IBAN and email validity flags come back through `uiState` and are
                        // passed in again on the next recomposition.
                        viewModel::validateAndUpdateNewPaymentMethod
                    }
                )
            }

            OnboardingViewContentType.ASSOCIATE_INFO -> {
                // The contract and the list of known payment methods both come from the Data
                // state; picking one calls `updateDirectDebit` on the ViewModel.
                OnboardingAssociateInfoContent(
                    model = (uiState as OnboardingUiState.Data).contract,
                    paymentMethods = (uiState).paymentMethods,
                    onPaymentMethodSelected = remember(viewModel) {
                        viewModel::updateDirectDebit
                    }
                )
            }
            OnboardingViewContentType.CONFIRMATION -> {
                // The confirmation screen does not handle navigation itself: the three link
                // callbacks are passed straight through from the caller.
                OnboardingConfirmationContent(
                    accountSummary = (uiState as OnboardingUiState.Data).accountSummary,
                    contract = uiState.contract,
                    request = uiState.paymentMethod?.newPaymentMethod,
                    // An empty IBAN falls back to the first known payment method; a missing one stays null
                    iban = uiState.iban?.ifEmpty {
                        // Example: iban "" with methods whose first IBAN is "X" gives "X"; iban ""
                        // with an empty list gives null; iban "Y" stays "Y".
                        uiState.paymentMethods.firstOrNull()?.iban
                    },
                    onNavigateToCooltraTerms = onNavigateToCooltraTerms,
                    onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                    onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                )
            }
            OnboardingViewContentType.SUCCESS -> {
                // The success screen fills the column and hides the bars again, which also drops
                // the top inset; its top-bar close action reuses the caller's `onClose`.
                showNavigationBars.value = false
                GenericStateLayout(
                    Modifier.fillMaxSize(),
                    title = stringResource(R.string.onboarding_screen_success_header),
                    description = stringResource(
                        id = R.string.onboarding_screen_success_description,
                        (uiState as OnboardingUiState.Data).accountSummary.email
                    ),
                    image = TalreZoTheme.illustrations.multiservices.genericSuccess,
                    topBarNavigationConfiguration = TopBarNavigationConfiguration(
                        onClose = onClose
                    )
                )
            }
        }
    }
}
