package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.common.ErrorDialog
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import timber.log.Timber

private const val ACCOUNT_LOCKED_ALERT_TAG = "ACCOUNT_LOCKED_ALERT_TAG"
private const val IBAN_CHECK_DIGIT_LENGTH = 2
private const val IBAN_COUNTRY_CODE_LENGTH = 2
private const val IBAN_LENGTH = 21
private const val MASK_CHAR = 'x'
private const val SCREEN_TAG = "primaryDigitalServicesScreen"

@Composable
@Suppress("LongMethod", "LongParameterList")
fun DigitalServicesScreen(
    modifier: Modifier = Modifier,
    viewModel: DigitalServicesViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onNavigateToServiceActivation: (
        digitalServiceCode: Int
    ) -> Unit,
    onNavigateToMovements: (String) -> Unit,
    onPaymentMethodClick: (String) -> Unit,
    onContractClick: (contractNumber: Long) -> Unit,
    onBackClick: () -> Unit
) {
    val uiState by viewModel.digitalServicesUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    val snackBarHostState = remember { SnackbarHostState() }
    val showUnsavedChangesDialog = remember { mutableStateOf(false) }
    val errorDialogState = remember { mutableStateOf(false) }
    // profileId, alias and isEditing use rememberSaveable and survive configuration changes; the
    // other holders start empty again until the next ScreenData arrives.
    val profileId = rememberSaveable { mutableStateOf<String?>(null) }
    val alias = rememberSaveable { mutableStateOf("") }
    // Plain remember holders keep the last ScreenData values, so a later ScreenLoading still
    // renders the previous content with isLoading set instead of a blank screen.
    val accountSummaryModel = remember { mutableStateOf<AccountSummaryModel?>(null) }
    val additiveStatus = remember { mutableStateOf(AdditiveStatus.HIDDEN) }
    val primaryDigitalServices = remember { mutableStateOf<List<PrimaryDigitalServiceUiModel>>(emptyList()) }
    val servicesAdhesion = remember { mutableStateOf<List<ServiceAdhesionModel>?>(null) }
    val isEditing = rememberSaveable { mutableStateOf(false) }
    val aliasValidator = remember { mutableStateOf(Validator()) }
    val allowContractEdition = remember { mutableStateOf(false) }
    val isAccountLocked = remember { mutableStateOf(false) }
    val hasSecondaryProfiles = remember { mutableStateOf(false) }
    val contractNumber = remember { mutableStateOf<Long?>(null) }

    // These locals are rebuilt on every recomposition from the current state only, so a
    // ScreenLoading state clears any update error, updating flag or error data.
    var errorData: ErrorData? = null
    var isLoading = false
    var isLoadingError = false
    var isUpdating = false
    var updateError: Throwable? = null

    when (val uiState = uiState) {

        is DigitalServicesUiState.ScreenLoading -> {
            isLoading = true
        }

        is DigitalServicesUiState.ScreenLoadingError -> {
            isLoadingError = true
        }

        is DigitalServicesUiState.ScreenData -> {
            profileId.value = uiState.profileId
            alias.value = uiState.alias
            accountSummaryModel.value = uiState.accountSummary
            additiveStatus.value = uiState.additiveStatus
            servicesAdhesion.value = uiState.servicesAdhesion
            contractNumber.value = uiState.contractNumber
            hasSecondaryProfiles.value = uiState.hasSecondaryProfiles
            isAccountLocked.value = uiState.isAccountLocked
            primaryDigitalServices.value = uiState.primaryDigitalServices
            aliasValidator.value = uiState.aliasValidator
            isUpdating = uiState.isUpdating
            updateError = uiState.updateError
            allowContractEdition.value = uiState.allowEditContract
            errorData = uiState.errorData
        }
    }

    // The effect is keyed on Unit, so the snack bar shows once when updateError becomes non-null
    // and is not shown again while it stays non-null, even if the error changes.
    updateError?.let {
        // Resolved here because stringResource can only be read in composable scope, not inside
        // the coroutine.
        val genericSnackBarErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
        LaunchedEffect(key1 = Unit) {
            snackBarHostState.showSnackbar(
                message = genericSnackBarErrorMessage,
                withDismissAction = true
            )
        }
    }

    BackHandler {
        // Ask before leaving while the alias is being edited
        if (isEditing.value) {
            showUnsavedChangesDialog.value = true
        } else {
            onBackClick()
        }
    }

    // Any new alias, such as one confirmed by the view model after an update, ends editing mode.
    // This also runs on first composition, which resets a restored isEditing to false.
    LaunchedEffect(key1 = alias.value) {
        isEditing.value = false
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Only ScreenLoadingError replaces the whole content; the dialogs and snack bar host are
        // not composed in that case.
        if (isLoadingError) {
            ScreenLoadingErrorContent(onBackClick)
        } else {
            // Arguments are positional, so this order must match the DigitalServicesContent
            // parameter list exactly.
            DigitalServicesContent(
                accountSummaryModel.value,
                additiveStatus.value,
                contractNumber.value,
                hasSecondaryProfiles.value,
                isAccountLocked.value,
                isLoading,
                servicesAdhesion.value,
                primaryDigitalServices.value,
                alias.value,
                allowContractEdition.value,
                profileId.value != null,
                isEditing.value,
                isUpdating,
                aliasValidator.value,
                viewModel::toggleService,
                onNavigateToServiceActivation,
                onNavigateToWebView,
                { isEditing.value = it },
                { newAlias ->
                    if (newAlias != alias.value) {
                        // An unchanged alias makes no update call but still leaves editing mode.
                        viewModel.updateAlias(newAlias)
                    }
                    isEditing.value = false
                },
                { viewModel.onAliasChange(it) },
                {
                    // Without a profile id the movements click does nothing and logs nothing.
                    profileId.value?.let {
                        viewModel.logMovementsClick()
                        onNavigateToMovements(it)
                    }
                },
                {
                    viewModel.logPaymentMethodClick()
                    onPaymentMethodClick(it)
                },
                {
                    viewModel.logContractClick()
                    onContractClick(it)
                },
                onNavigateToMessageCenter,
                {
                    // Ask before leaving while the alias is being edited
                    if (isEditing.value) {
                        showUnsavedChangesDialog.value = true
                    } else {
                        onBackClick()
                    }
                }
            )

            // Keyed on errorData, so each distinct error runs once. A dialog error only raises the
            // flag here; ErrorDialog clears it through resetError.
            LaunchedEffect(errorData) {
                errorData?.let {
                    if (it.type == ErrorType.SNACK_BAR) {
                        snackBarHostState.showSnackbar(
                            message = it.message,
                            withDismissAction = true
                        )
                        // showSnackbar suspends until the snack bar is dismissed or times out, so
                        // the error is cleared only after it has been seen.
                        viewModel.resetError()
                    } else {
                        errorDialogState.value = true
                    }
                }
            }

            ErrorDialog(
                errorDialogState,
                errorData,
                viewModel::resetError
            )

            CustomDialog(
                title = stringResource(R.string.digital_services_update_alias_popup_title),
                message = stringResource(R.string.digital_services_update_alias_popup_message),
                stayLabel = stringResource(R.string.digital_services_update_alias_popup_stay_label),
                leaveLabel = stringResource(R.string.digital_services_update_alias_popup_leave_label),
                visible = showUnsavedChangesDialog,
                onDismiss = { },
                onConfirm = { onBackClick() }
            )

            // Declared last in the Box so it draws above the content and dialogs placed before it.
            CustomSnackBar(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                snackBarHostState,
                CustomSnackBarTheme.error
            )
        }
    }
}
