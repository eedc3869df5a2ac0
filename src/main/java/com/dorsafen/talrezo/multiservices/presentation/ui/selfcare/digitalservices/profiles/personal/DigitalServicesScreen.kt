/*
 * Renders a personal profile's digital services screen. It collects the view model's state, shows
 * a full-screen error layout if loading fails, and otherwise shows the profile header or alias
 * editor, the service rows of each group with their payment method, and the contract and movements
 * rows. DigitalServicesScreen copies each ScreenData field into remembered holders and passes
 * plain values and callbacks to DigitalServicesContent, which splits them across ProfileSection,
 * ServicesSection and ContractSection. User actions travel back up as lambdas that call the view
 * model (alias edits, service toggles, log calls, error resets) or a navigation callback. While
 * alias editing is active, both the system back press and the top bar back open an unsaved-changes
 * dialog instead of leaving, and errors carried in the state appear as a snack bar or a dialog
 * before the view model is asked to reset them.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import com.dorsafen.talrezo.uitoolkit.theme.textMediumL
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
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.isAnyLocked
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryWarning
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.HorizontalDivider
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondarySuccess
import com.dorsafen.talrezo.uitoolkit.ui.button.DefaultButtonStyles
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import androidx.compose.ui.tooling.preview.Preview

private const val ACCOUNT_LOCKED_ALERT_TAG = "ACCOUNT_LOCKED_ALERT_TAG"
private const val IBAN_CHECK_DIGIT_LENGTH = 2
private const val IBAN_COUNTRY_CODE_LENGTH = 2
private const val IBAN_LENGTH = 21
private const val MASK_CHAR = 'x'
/**
 * Timber tag used to log every state the screen composes with.
 */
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
    // Each emission of the view model's state flow recomposes this function. The when below reads
    // the state through a smart-castable local of the same name.
    val uiState by viewModel.digitalServicesUiState.collectAsState()

    // Runs on every recomposition, not only when the state changes, so the same state can be
    // logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // Remembered holders survive recomposition, so while a later state is ScreenLoading or
    // ScreenLoadingError they still carry the fields of the last ScreenData. The rememberSaveable
    // ones (profileId, alias, isEditing) are also restored after activity recreation.
    val snackBarHostState = remember { SnackbarHostState() }
    val showUnsavedChangesDialog = remember { mutableStateOf(false) }
    val errorDialogState = remember { mutableStateOf(false) }
    // Stays null until the first ScreenData arrives. A non-null id becomes canEdit further down
    // and also lets the movements click navigate.
    val profileId = rememberSaveable { mutableStateOf<String?>(null) }
    val alias = rememberSaveable { mutableStateOf("") }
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

    // Plain locals are recomputed on every recomposition, so these flags reflect only the current
    // state. For example, a ScreenLoading state that follows a ScreenData with isUpdating true
    // gives isLoading true and isUpdating false.
    var errorData: ErrorData? = null
    var isLoading = false
    var isLoadingError = false
    var isUpdating = false
    var updateError: Throwable? = null

    // Only ScreenData writes the data holders. The two other states just raise their own flag and
    // leave the remaining data as it was last received.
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

    // Shown each time a non-null updateError enters composition. Keying the effect on Unit stops
    // it from relaunching on later recompositions while the error stays set. The message is
    // resolved outside the effect because stringResource is composable and can't be called inside
    // the coroutine.
    updateError?.let {
        val genericSnackBarErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
        LaunchedEffect(key1 = Unit) {
            snackBarHostState.showSnackbar(
                message = genericSnackBarErrorMessage,
                withDismissAction = true
            )
        }
    }

    // Registered before the loading-error branch, so the back gesture follows the same editing
    // rule even when the error layout is shown.
    BackHandler {
        // Ask before leaving while the alias is being edited
        if (isEditing.value) {
            showUnsavedChangesDialog.value = true
        } else {
            onBackClick()
        }
    }

    // Restarts whenever the alias value changes, for example when a new ScreenData carries an
    // updated alias, and leaves edit mode in response.
    LaunchedEffect(key1 = alias.value) {
        isEditing.value = false
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // A failed load replaces everything in the Box with the generic error layout, including
        // the dialogs and the snack bar host below.
        if (isLoadingError) {
            ScreenLoadingErrorContent(onBackClick)
        } else {
            // Arguments are positional, so their order must match DigitalServicesContent's
            // parameter list exactly. A swap between two Booleans or two lambdas of the same type
            // would still compile. profileId.value != null is what becomes canEdit.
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
                        // Only a changed alias reaches the view model. ProfileSection has already
                        // replaced a blank entry with the current alias, so blank input is treated
                        // as unchanged here.
                        viewModel.updateAlias(newAlias)
                    }
                    // Leaves edit mode right away, whether or not an update was requested, without
                    // waiting for the result. The effect keyed on alias.value clears the flag
                    // again once a new alias arrives.
                    isEditing.value = false
                },
                { viewModel.onAliasChange(it) },
                {
                    // Movements can only be reached once a profile id is known; before that the
                    // click does nothing. The log call runs before navigation.
                    profileId.value?.let {
                        viewModel.logMovementsClick()
                        onNavigateToMovements(it)
                    }
                },
                {
                    // Logs the click, then forwards the payment method reference that
                    // ServicePaymentMethod supplies.
                    viewModel.logPaymentMethodClick()
                    onPaymentMethodClick(it)
                },
                {
                    // Logs the click, then forwards the contract number that ContractSection
                    // supplies.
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

            // Relaunches for each distinct errorData. A SNACK_BAR error suspends in showSnackbar
            // until the message is dismissed or times out, and only then calls resetError. Any
            // other type raises the dialog flag and leaves the reset to ErrorDialog's callback.
            LaunchedEffect(errorData) {
                errorData?.let {
                    if (it.type == ErrorType.SNACK_BAR) {
                        snackBarHostState.showSnackbar(
                            message = it.message,
                            withDismissAction = true
                        )
                        viewModel.resetError()
                    } else {
                        errorDialogState.value = true
                    }
                }
            }

            // Reads the same errorData and the flag raised by the effect above, and is given
            // viewModel::resetError as its reset action.
            ErrorDialog(
                errorDialogState,
                errorData,
                viewModel::resetError
            )

            // Opened by a back press during alias editing. The confirm (stay) button runs no extra
            // action, while the dismiss (leave) button calls onBackClick, so the screen is left
            // without sending the edited alias.
            CustomDialog(
                title = stringResource(R.string.digital_services_update_alias_popup_title),
                message = stringResource(R.string.digital_services_update_alias_popup_message),
                confirmButtonText = stringResource(R.string.digital_services_update_alias_popup_stay_label),
                dismissButtonText = stringResource(R.string.digital_services_update_alias_popup_leave_label),
                showDialog = showUnsavedChangesDialog,
                onDismiss = { onBackClick() },
                onConfirm = { }
            )

            // Shows both update errors and SNACK_BAR-type errors, pinned to the bottom centre of
            // the Box with the default padding.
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

// While the alias is being edited, a click only asks for confirmation instead of running the action.
private fun onPrimaryClick(
    showConfirmation: MutableState<Boolean>,
    onAdditiveAction: () -> Unit,
    isConfirmationPending: MutableState<Boolean>
) {
    if (isConfirmationPending.value) {
        showConfirmation.value = true
    } else {
        onAdditiveAction()
    }
}

private fun onSecondaryClick(
    showConfirmation: MutableState<Boolean>,
    onAdditiveAction: () -> Unit,
    isConfirmationPending: MutableState<Boolean>
) {
    if (isConfirmationPending.value) {
        showConfirmation.value = true
    } else {
        onAdditiveAction()
    }
}

// An unchanged alias just leaves edit mode; a new one is sent to the view model.
private fun onAliasChanged(
    viewModel: DigitalServicesViewModel,
    currentAlias: MutableState<String>,
    isConfirmationPending: MutableState<Boolean>,
    value: String
) {
    if (currentAlias.value != value) {
        viewModel.updateAlias(value)
    } else {
        isConfirmationPending.value = false
    }
}

/**
 * Holds no screen data of its own: everything it shows comes in as parameters and every action
 * leaves through a callback. canEdit decides whether the edit link exists, and isEditing swaps the
 * profile header for the alias form.
 */
@Composable
internal fun DigitalServicesContent(
    accountSummary: AccountSummaryModel?,
    additiveStatus: AdditiveStatus,
    contractNumber: Long?,
    hasSecondaryProfiles: Boolean,
    isAccountLocked: Boolean,
    isScreenLoading: Boolean,
    serviceAdhesion: List<ServiceAdhesionModel>?,
    primaryDigitalServices: List<PrimaryDigitalServiceUiModel>,
    profileAlias: String,
    allowEditContract: Boolean,
    canEdit: Boolean,
    isEditing: Boolean,
    isUpdating: Boolean,
    aliasValidator: Validator,
    onServiceToggle: (type: String, serviceStatusId: Int, newValue: Boolean) -> Unit,
    onNavigateToServiceActivation: (serviceType: Int) -> Unit,
    onNavigateToWebView: (title: String, endpoint: String) -> Unit,
    onEditClick: (canEdit: Boolean) -> Unit,
    onEditConfirmClick: (alias: String) -> Unit,
    onAliasChange: (alias: String) -> Unit,
    onNavigateToMovements: () -> Unit,
    onPaymentMethodClick: (contactForm: String) -> Unit,
    onContractClick: (id: Long) -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onBackClick: () -> Unit
) {
    // Resolved here because stringResource is composable and can't be called from the click
    // lambdas that use these values.
    val changeModalityTitle = stringResource(R.string.digital_services_change_modality_label)
    val changeModalityEndpoint = stringResource(R.string.modality_update_endpoint)
    val joinTitle = stringResource(R.string.digital_services_join_label)
    val joinEndpoint = stringResource(R.string.modality_adhesion_endpoint)
    val joinTransportsEndpoint = stringResource(R.string.join_mobility_modality_endpoint)

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The top bar's back button calls onBackClick, which DigitalServicesScreen routes through
        // the unsaved-changes check.
        Scaffold(
            topBar = {
                TopNavigationBar(
                    Modifier.greenLightBackground(),
                    stringResource(R.string.account_digital_services_label),
                    TopNavigationBarTheme.back,
                    onBackClick
                )
            }
        ) { paddingValues ->
            if (isScreenLoading) {
                // While loading, the loader takes the place of the whole scrolling body, so no
                // section is composed.
                ScreenLoadingContent()
            } else {
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Values map as follows. isAccountLocked greys out the edit link and shows the
                    // warning alert, canEdit decides whether the edit link is drawn, and
                    // hasSecondaryProfiles shows the personal-profile label. A locked service also
                    // shows the alert. The edit link toggles isEditing.
                    ProfileSection(
                        isAccountPending = isAccountLocked,
                        showAccountDataUpdatingAlert = primaryDigitalServices.isAnyLocked(),
                        isPendingVerification = canEdit,
                        editModeActive = isEditing,
                        name = profileAlias.orEmpty(),
                        email = accountSummary?.email.orEmpty(),
                        isVerified = hasSecondaryProfiles,
                        validator = aliasValidator,
                        onOptionAction = { onEditClick(!isEditing) },
                        onConfirmChange = { newAlias ->
                            // A blank alias keeps the current one
                            onEditConfirmClick(newAlias.ifBlank { profileAlias })
                        },
                        onValueChange = onAliasChange,
                        onAccountLockedClick = onNavigateToMessageCenter
                    )

                    // The service callbacks are adapted here. Activation ignores the service id
                    // and the checked flag and navigates to activation with the type id.
                    // Deactivation calls onServiceToggle with the type id both as text and as
                    // number, and false.
                    ServicesSection(
                        disabled = isAccountLocked,
                        hasPendingChange = primaryDigitalServices.isAnyLocked(),
                        status = additiveStatus,
                        primaryDigitalServices = primaryDigitalServices,
                        serviceAdhesions = serviceAdhesion,
                        onActivateService = { _, serviceTypeId, _ -> onNavigateToServiceActivation(serviceTypeId) },
                        onDeactivateService = { serviceTypeId -> onServiceToggle(serviceTypeId.toString(), serviceTypeId, false) },
                        cancelAdditive = {},
                        onJoinService = { serviceType ->
                            when (serviceType) {
                                // The TRANSPORTS type joins through the mobility endpoint. Every
                                // other type, COOLTRA included, uses the generic adhesion endpoint
                                // with the same title.
                                DigitalServiceType.TRANSPORTS.id -> {
                                    onNavigateToWebView(
                                        joinTitle,
                                        joinTransportsEndpoint
                                    )
                                }
                                else -> {
                                    onNavigateToWebView(
                                        joinTitle,
                                        joinEndpoint
                                    )
                                }
                            }
                        },
                        onChangeModality = {
                            onNavigateToWebView(
                                changeModalityTitle,
                                changeModalityEndpoint
                            )
                        },
                        navigateToPaymentMethodEdition = onPaymentMethodClick
                    )

                    // The contract and movements rows exist only when a contract number is known.
                    // Selecting the contract is also disabled while edition isn't allowed or the
                    // account is locked.
                    if (contractNumber != null) {
                        ContractSection(
                            contractId = contractNumber,
                            enabled = allowEditContract && !isAccountLocked,
                            onSelect = { contractId -> onContractClick(contractId) },
                            onClick = onNavigateToMovements
                        )
                    }
                }

                if (isUpdating) {
                    // Added after the column while an update runs, so the content stays composed
                    // underneath, unlike the initial loader, which replaces it.
                    ScreenUpdateContent()
                }
            }
        }
    }
}

@Composable
private fun ScreenLoadingContent() {
    // Passes Color.Unspecified as the second argument, where ScreenUpdateContent keeps the
    // LoaderLayer default.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        Color.Unspecified,
    ) { DigitalServicesLoaderLayer() }
}

@Composable
private fun ScreenUpdateContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize()
    ) { DigitalServicesLoaderOverlay() }
}

@Composable
private fun ScreenLoadingErrorContent(
    onBackClick: () -> Unit
) {
    // Closing this layout calls onBackClick directly, without the unsaved-changes check.
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = TalreZoTheme.illustrations.multiservices.genericError,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onBackClick),
    )
}

@Composable
private fun ProfileSection(
    isAccountPending: Boolean,
    showAccountDataUpdatingAlert: Boolean,
    isPendingVerification: Boolean,
    editModeActive: Boolean,
    name: String,
    email: String,
    isVerified: Boolean?,
    validator: Validator,
    onOptionAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onConfirmChange: (String) -> Unit,
    onAccountLockedClick: () -> Unit
) {
    // Edit mode tightens the vertical spacing from level 08 to level 05 and drops the end padding
    // to zero, giving the text field and confirm button the full end edge.
    val verticalSpacing = when {
        editModeActive -> TalreZoTheme.spacingDimensions.spacingLevel05
        else -> TalreZoTheme.spacingDimensions.spacingLevel08
    }

    val editModeVerticalPadding = if (editModeActive) {
        0.dp
    } else {
        TalreZoTheme.paddingDimensions.default
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = editModeVerticalPadding,
                top = verticalSpacing,
                bottom = verticalSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Exactly one of the header and the edit form is shown, decided only by editModeActive.
        if (editModeActive.not()) {
            ProfileHeaderContent(
                isAccountPending,
                name,
                email,
                isVerified,
                isPendingVerification,
                onOptionAction,
            )
        } else {
            ProfileEditContent(
                validator,
                onConfirmChange,
                onValueChange,
            )
        }

        // The warning appears when the account is locked or any service has a pending change, in
        // both view and edit mode.
        if (isAccountPending || showAccountDataUpdatingAlert) {
            VerticalSpacer04()
            val accountPendingMessage = stringResource(R.string.account_pending_alert_message_label)
            // The message-center label is given the warning theme's message style plus underline,
            // and tagged, so that part of the alert text reads as a link.
            val pendingMessageWithLinkStyled = buildStyledSpanAnnotatedString(
                stringResource(R.string.message_center_label),
                accountPendingMessage,
                AlertTheme.secondaryWarning.messageStyle.copy(
                    textDecoration = TextDecoration.Underline
                ).toSpanStyle(),
                "ACCOUNT_LOCKED_ALERT_TAG"
            )

            Alert(
                theme = AlertTheme.secondaryWarning,
                title = stringResource(R.string.account_data_updating_title_label),
                annotatedDescription = pendingMessageWithLinkStyled,
                onAnnotatedStringClick = { offset ->
                    val annotation = pendingMessageWithLinkStyled.getStringAnnotations(
                        tag = "ACCOUNT_LOCKED_ALERT_TAG",
                        start = offset,
                        end = offset,
                    ).firstOrNull()

                    annotation?.let {
                        // Navigation happens only when the clicked character lies in a span
                        // carrying the tag. A zero-length range at the offset returns the
                        // annotations covering that position, so clicks elsewhere in the text find
                        // none.
                        onAccountLockedClick()
                    }
                },
            )
        }
    }
}

/**
 * isEditLocked keeps the edit link visible but greys it out and disables its click. showEditButton
 * decides whether the link exists at all.
 */
@Composable
private fun ProfileHeaderContent(
    isEditLocked: Boolean,
    title: String,
    description: String?,
    showPersonalProfile: Boolean?,
    showEditButton: Boolean,
    onEditClick: () -> Unit
) {
    Text(
        text = title,
        style = TalreZoTheme.typography.textMediumXL,
        textAlign = TextAlign.Center,
    )

    if (showEditButton) {
        VerticalSpacer02()

        // The same colour tints both the label and the pencil icon, so the whole link looks
        // disabled together.
        val editColor = if (isEditLocked) {
            TalreZoTheme.colorScheme.secondaryLight500
        } else {
            TalreZoTheme.colorScheme.primary600
        }

        Row(
            modifier = Modifier.clickable(
                enabled = !isEditLocked,
                onClick = onEditClick
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.digital_services_edit_label),
                color = editColor,
                style = TalreZoTheme.typography.componentLabelMediumS
            )
            HorizontalSpacer03()
            Icon(
                imageVector = TalreZoTheme.icons.edit.size16,
                contentDescription = null,
                tint = editColor
            )
        }
    }
    VerticalSpacer03()

    // Drawn only when description is non-null.
    if (description != null) {
        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS,
            textAlign = TextAlign.Center
        )
    }

    // Compared with true because the flag is nullable, so both null and false hide the
    // personal-profile label and its description.
    if (showPersonalProfile == true) {
        VerticalSpacer05()
        Label(
            text = stringResource(R.string.personal_profile),
            theme = LabelTheme.informativeSecondaryS
        )
        VerticalSpacer04()
        Text(
            text = stringResource(R.string.digital_services_profile_description),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularXS,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun DigitalServicesScreenToolbar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    Row(
        modifier = modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel06),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.clickable(onClick = onBackClick),
            imageVector = TalreZoTheme.icons.arrowLeft.size20,
            tint = TalreZoTheme.colorScheme.primary600,
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.digital_services_title),
            style = TalreZoTheme.typography.textMediumL,
        )
        Box(Modifier.size(20.dp))
    }
}

// Lays out the name text field and the confirmation button of the profile edit form.
@Composable
private fun ProfileEditContent(validator: Validator, onSave: (String) -> Unit, onValueChange: (String) -> Unit) {

    // Lets both the keyboard Done action and the confirm button drop focus, which closes the
    // keyboard.
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel08),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Keeps no local text state. The shown value is validator.validatorValue, each edit
            // goes to onValueChange, and the clear icon sends an empty string down the same path.
            TextField(
                value = validator.validatorValue,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.digital_services_name_label),
                maxLength = Int.MAX_VALUE,
                trailingIcon = TalreZoTheme.icons.clear.size20,
                trailingIconAction = { onValueChange("") },
                isError = !validator.isValid,
                helperText = if (validator.isValid) {
                    // The helper text is empty while the validator is valid. Otherwise it shows
                    // the validator's errorMessageId string, and the field is marked as an error.
                    null
                } else {
                    stringResource(validator.errorMessageId)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                theme = DefaultTextFieldStyles.outline.copy(
                    trailingIconColor = Color.Unspecified
                )
            )
        }

        // Saving happens only here; the keyboard's Done action just clears focus. The button is
        // disabled while the validator is invalid, and it saves whatever validatorValue holds at
        // click time.
        CustomButton(
            text = stringResource(R.string.digital_services_confirmation_label),
            theme = ButtonTheme.noBackgroundPrimaryM,
            onClick = {
                focusManager.clearFocus()
                onSave(validator.validatorValue)
            },
            enabled = validator.isValid
        )
    }
}

/**
 * Draws the section header with any additive alert, then for each group one row per service, the
 * group's payment method, and a divider between groups.
 */
@Composable
private fun ServicesSection(
    disabled: Boolean,
    hasPendingChange: Boolean,
    status: AdditiveStatus?,
    primaryDigitalServices: List<PrimaryDigitalServiceUiModel>,
    serviceAdhesions: List<ServiceAdhesionModel>?,
    onActivateService: (String, Int, Boolean) -> Unit,
    onDeactivateService: (Int) -> Unit,
    cancelAdditive: () -> Unit,
    onJoinService: (Int) -> Unit,
    onChangeModality: () -> Unit,
    navigateToPaymentMethodEdition: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .topBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(TalreZoTheme.paddingDimensions.default)
    ) {
        Text(
            text = stringResource(R.string.digital_services_services_label),
            style = TalreZoTheme.typography.titleExtraSmall
        )
        Text(
            text = stringResource(R.string.digital_services_services_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark100
        )
        // Only PENDING and ACTIVE show an alert, and the ACTIVE alert's button calls
        // cancelAdditive. Any other status, including null, adds nothing.
        when (status) {
            AdditiveStatus.PENDING -> {
                VerticalSpacer05()
                Alert(
                    title = stringResource(R.string.digital_services_pending_additive_title),
                    description = stringResource(R.string.digital_services_pending_additive_description),
                    theme = AlertTheme.secondaryInformative
                )
            }
            AdditiveStatus.ACTIVE -> {
                VerticalSpacer05()
                Alert(
                    title = stringResource(R.string.digital_services_active_additive_title),
                    description = stringResource(R.string.digital_services_active_additive_description),
                    buttonText = stringResource(R.string.digital_services_active_additive_button_text),
                    onButtonClick = cancelAdditive,
                    theme = AlertTheme.secondarySuccess
                )
            }

            else -> {}
        }
    }
    // These rows are emitted after the header Column, straight into the caller's Column, so the
    // header's padding and top border don't apply to them.
    primaryDigitalServices.forEachIndexed { index, serviceUiModel ->
        for (service in serviceUiModel.services) {
            // The first adhesion whose serviceTypeId matches decides the row type. With no
            // adhesion list or no match, modalityAction is null and the service falls to the plain
            // switch branch.
            val modalityAction =
                serviceAdhesions?.firstOrNull { it.serviceTypeId == service.serviceTypeId }
                    ?.modalityAction
            val isActive = service.status == ServiceStatus.ACTIVE

            // A pending modality action replaces the switch with an action button
            when (modalityAction) {
                ModalityAction.MODALITY_ADHESION,
                ModalityAction.ADD_ADDITIVE -> {
                    // MODALITY_ADHESION and ADD_ADDITIVE both render a join button with default
                    // text padding that calls onJoinService with the service type.
                    ActionSwitch(
                        disabled,
                        service,
                        isActive,
                        stringResource(R.string.digital_services_join_label),
                        DefaultButtonStyles.textPadding,
                        remember(onJoinService, service) {
                            { onJoinService(service.serviceTypeId) }
                        }
                    )
                }

                ModalityAction.CHANGE_MODALITY -> {
                    val label: String
                    val values: PaddingValues
                    val onClick: () -> Unit
                    // TRANSPORTS and COOLTRA never get the change-modality button. For them
                    // CHANGE_MODALITY shows the join label and calls onJoinService, while other
                    // types open the change-modality web view with wider horizontal padding.
                    if (service.serviceTypeId != DigitalServiceType.TRANSPORTS.id &&
                        service.serviceTypeId != DigitalServiceType.COOLTRA.id
                    ) {
                        label = stringResource(R.string.digital_services_change_modality_button_label)
                        values = PaddingValues(horizontal = TalreZoTheme.spacingDimensions.spacingLevel04)
                        onClick = remember(onChangeModality) {
                            { onChangeModality() }
                        }
                    } else {
                        label = stringResource(R.string.digital_services_join_label)
                        values = DefaultButtonStyles.textPadding
                        onClick = remember(onJoinService, service) {
                            { onJoinService(service.serviceTypeId) }
                        }
                    }
                    ActionSwitch(disabled, service, isActive, label, values, onClick)
                }

                else -> {
                    // A switch is disabled either when the whole section is disabled (account
                    // locked) or when this service is locked.
                    val isSwitchDisabled = disabled || service.locked
                    // isHighlighted is active XOR locked. Active and not locked gives true, active
                    // and locked gives false, inactive and locked gives true, inactive and not
                    // locked gives false. It sets the switch's checked state and the icon colour.
                    val isHighlighted = isActive && !service.locked || !isActive && service.locked
                    val icon = service.serviceTypeId.mapToDigitalServiceIcon().size24
                    val color = service.serviceTypeId.mapToDigitalServiceColor(isHighlighted)
                    // An empty name falls back to the label mapped from the service type id.
                    val serviceName = service.name.ifEmpty {
                        service.serviceTypeId.mapToDigitalServiceString()
                    }
                    val serviceTypeId = service.serviceTypeId

                    // TRANSPORTS always uses TransportsSwitch, whatever its group's mobility
                    // modality. COOLTRA shows a join button only while the mobility modality is
                    // inactive, and otherwise falls through to the regular switch.
                    if (serviceTypeId == DigitalServiceType.TRANSPORTS.id) {
                        TransportsSwitch(
                            icon,
                            color,
                            serviceName,
                            isActive,
                            remember(onJoinService, serviceTypeId) {
                                { onJoinService(serviceTypeId) }
                            }
                        )
                    } else if (serviceTypeId == DigitalServiceType.COOLTRA.id &&
                        !serviceUiModel.isMobilityModalityActive
                    ) {
                        CustomSwitch(
                            modifier = Modifier
                                .bottomBorder(
                                    TalreZoTheme.borderDimensions.borderM,
                                    TalreZoTheme.colorScheme.secondaryLight300
                                )
                                .padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                                    horizontal = TalreZoTheme.paddingDimensions.default
                                ),
                            icon = icon,
                            title = serviceName,
                            buttonText = stringResource(R.string.digital_services_join_label),
                            description = stringResource(R.string.digital_services_inactive_label),
                            showButton = true,
                            onClick = remember(onJoinService, serviceTypeId) {
                                { onJoinService(serviceTypeId) }
                            },
                            theme = CustomSwitchTheme.default.copy(color)
                        )
                    } else {
                        // Regular toggle row, used for every type other than TRANSPORTS and for
                        // COOLTRA once its group's mobility modality is active.
                        CustomSwitch(
                            modifier = Modifier
                                .bottomBorder(
                                    TalreZoTheme.borderDimensions.borderM,
                                    TalreZoTheme.colorScheme.secondaryLight300
                                )
                                .padding(
                                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                                    horizontal = TalreZoTheme.paddingDimensions.default
                                ),
                            isEnabled = !isSwitchDisabled,
                            icon = icon,
                            title = serviceName,
                            checked = isHighlighted,
                            description = stringResource(
                                when {
                                    // locked is checked first, so a locked service reads as
                                    // pending whether it is active or not.
                                    service.locked -> R.string.pending
                                    isActive -> R.string.digital_services_active_label
                                    else -> R.string.digital_services_inactive_label
                                }
                            ),
                            theme = CustomSwitchTheme.default.copy(color),
                            onToggle = remember(
                                service,
                                onDeactivateService,
                                serviceTypeId,
                                onActivateService,
                                serviceName
                            ) {
                                { isChecked: Boolean ->
                                    if (isChecked) {
                                        // Turning a switch on doesn't change the service here. The
                                        // serviceId (empty when null) and the type go up, and
                                        // DigitalServicesContent turns that into navigation to the
                                        // activation screen. Turning it off calls
                                        // onDeactivateService with the type id.
                                        onActivateService(service.serviceId.orEmpty(), serviceTypeId, isChecked)
                                    } else {
                                        onDeactivateService(serviceTypeId)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }

        // The payment row is enabled only when the group allows editing, the section isn't
        // disabled and no service is locked. A null payment method renders nothing.
        ServicePaymentMethod(
            serviceUiModel.paymentMethod,
            serviceUiModel.allowEditPaymentMethod && !disabled && !hasPendingChange,
            navigateToPaymentMethodEdition
        )

        // Dividers go only between groups. With three groups, indices 0 and 1 get one and index 2,
        // the lastIndex, doesn't.
        if (index < primaryDigitalServices.lastIndex) {
            HorizontalDivider(
                thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )
        }
    }
}

/**
 * Draws a service row whose action is a button rather than a toggle. isInactive receives the
 * section's disabled flag and disables the whole row. The button, labelled with name, shows only
 * while the service is not active, and clicking it runs function.
 */
@Composable
private fun ActionSwitch(
    isInactive: Boolean,
    model: PrimaryDigitalServiceModel,
    isActive: Boolean,
    name: String,
    values: PaddingValues,
    function: () -> Unit
) {
    val modifier = Modifier.bottomBorder(
        TalreZoTheme.borderDimensions.borderM,
        TalreZoTheme.colorScheme.secondaryLight300
    )
    val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
    val padding = TalreZoTheme.paddingDimensions.default

    val switchModifier = modifier.padding(
        horizontal = padding,
        vertical = spacingLevel06
    )

    // Holds the enabled state, the inverse of isInactive, and is passed as isEnabled below.
    val checked = !isInactive
    val iconImageVector = model.serviceTypeId.mapToDigitalServiceIcon().size24
    // Falls back to the service type's own label when the service has no name
    val iconContentDescription = model.name.ifEmpty {
        model.serviceTypeId.mapToDigitalServiceString()
    }
    val activeLabel =
        stringResource(
            if (isActive) R.string.digital_services_active_label
            else R.string.digital_services_inactive_label
        )
    val buttonEnabled = !isActive
    val onClick = function
    val defaultTheme = CustomSwitchTheme.default

    // Keeps the default switch theme but tints the icon by active state and end-aligns the button
    // text. The text may wrap to two lines, with the caller's padding around it.
    val customSwitchTheme = defaultTheme.copy(
        iconColor = model.serviceTypeId.mapToDigitalServiceColor(isActive),
        buttonTheme = defaultTheme.buttonTheme.copy(
            textAlign = TextAlign.End,
            padding = values,
            maxLines = 2
        )
    )

    CustomSwitch(
        modifier = switchModifier,
        isEnabled = checked,
        icon = iconImageVector,
        title = iconContentDescription,
        buttonText = name,
        description = activeLabel,
        showButton = buttonEnabled,
        onClick = onClick,
        theme = customSwitchTheme
    )
}

/**
 * An inactive service shows a join button that calls onNavigateToJoin, with the inactive label. An
 * active one shows a disabled switch with the active label and a toggle callback that does
 * nothing.
 */
@Composable
fun TransportsSwitch(
    icon: ImageVector,
    color: Color,
    name: String,
    isActive: Boolean,
    onNavigateToJoin: () -> Unit
) {
    if (!isActive) {
        val modifier = Modifier.bottomBorder(
            TalreZoTheme.borderDimensions.borderM,
            TalreZoTheme.colorScheme.secondaryLight300
        )
        val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
        val padding = TalreZoTheme.paddingDimensions.default

        val switchModifier = modifier.padding(
            horizontal = padding,
            vertical = spacingLevel06
        )
        val iconImageVector = icon
        val iconContentDescription = name
        // The join label, used as the button text below.
        val titleText = R.string.digital_services_join_label.let { stringResource(it) }
        val subtitleText = stringResource(R.string.digital_services_inactive_label)
        val buttonEnabled = true
        val onClick = onNavigateToJoin
        val defaultTheme = CustomSwitchTheme.default.copy(iconColor = color)

        CustomSwitch(
            modifier = switchModifier,
            icon = iconImageVector,
            title = iconContentDescription,
            buttonText = titleText,
            description = subtitleText,
            showButton = buttonEnabled,
            onClick = onClick,
            theme = defaultTheme
        )
    } else {
        val modifier = Modifier.bottomBorder(
            TalreZoTheme.borderDimensions.borderM,
            TalreZoTheme.colorScheme.secondaryLight300
        )
        val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
        val padding = TalreZoTheme.paddingDimensions.default

        val switchModifier = modifier.padding(
            horizontal = padding,
            vertical = spacingLevel06
        )
        val iconImageVector = icon
        val iconContentDescription = name
        val subtitleText = stringResource(R.string.digital_services_active_label)
        val buttonEnabled = false
        // A remembered no-op, so the disabled switch gets the same callback instance on every
        // recomposition.
        val onClick = remember { { _: Boolean -> } }
        val defaultTheme = CustomSwitchTheme.default.copy(iconColor = color)

        CustomSwitch(
            modifier = switchModifier,
            icon = iconImageVector,
            title = iconContentDescription,
            description = subtitleText,
            isEnabled = buttonEnabled,
            onToggle = onClick,
            theme = defaultTheme
        )
    }
}

@Composable
private fun ServicePaymentMethod(
    paymentMethod: PaymentMethodModel?,
    enabled: Boolean,
    onSelected: (String) -> Unit
) {
    // Without a payment method, no row is drawn.
    paymentMethod ?: return

    val modifier = Modifier.bottomBorder(
        TalreZoTheme.borderDimensions.borderM,
        TalreZoTheme.colorScheme.secondaryLight300
    )
    // Enabled according to the caller's flag. A click passes paymentMethod.reference to
    // onSelected, whether or not an IBAN is shown.
    GenericButtonItem(modifier = modifier, isEnabled = enabled, content = {
        Text(
            text = stringResource(R.string.digital_services_payment_method_label),
            style = TalreZoTheme.typography.textRegularL,
        )
        Text(
            text = stringResource(
                R.string.digital_services_automatic_payment_method_label,
                paymentMethod.method.getPaymentDescription(),
                when (val iban = paymentMethod.iban) {
                    // Without an IBAN, the reference is shown as it is.
                    null -> paymentMethod.reference
                    // Masks the middle of the IBAN with 'x' characters
                    else -> AnnotatedString.Builder().apply {
                        // Keeps the first characters visible. Indices 2 until 21 (19 characters)
                        // are replaced one-for-one by 'x', and the tail from index 21 is appended
                        // unchanged; an IBAN shorter than 21 characters is masked to its end.
                        append(iban.subSequence(0, 2))
                        // PasswordVisualTransformation replaces each character of its input with
                        // the given mask character, so the masked part keeps the input's length.
                        append(
                            PasswordVisualTransformation('x').filter(
                                AnnotatedString(
                                    iban.take(21).drop(2)
                                )
                            ).text
                        )
                        // For a 24-character IBAN this appends its last 3 characters, giving 2
                        // visible, then 19 masked, then 3 visible, 24 in all.
                        append(iban.drop(21))
                    }.toAnnotatedString().text ?: paymentMethod.reference
                },
            ),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }, onClickAction = remember(paymentMethod, onSelected) {
        { onSelected(paymentMethod.reference) }
    })
}

/**
 * Draws a thick divider, then a contract row and a movements row. The contract row follows enabled
 * and passes contractId to onSelect. The movements row is given no enabled flag and calls onClick.
 */
@Composable
private fun ContractSection(
    contractId: Long,
    enabled: Boolean,
    onSelect: (contractId: Long) -> Unit,
    onClick: () -> Unit,
) {
    // Same thickness and colour as the dividers between service groups, separating the contract
    // rows from the last group.
    HorizontalDivider(
        thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
        color = TalreZoTheme.colorScheme.secondaryLight100
    )

    val borderModifier = Modifier.bottomBorder(
        strokeWidth = TalreZoTheme.borderDimensions.borderM,
        color = TalreZoTheme.colorScheme.secondaryLight300,
    )

    GenericButtonItem(
        modifier = borderModifier,
        isEnabled = enabled,
        onClickAction = remember(contractId, onSelect) { {
            // Remembered on contractId and onSelect, so the row gets a new callback only when one
            // of them changes.
            onSelect(contractId)
        } },
        content = {
            Text(
                text = stringResource(R.string.digital_services_contract_label),
                style = TalreZoTheme.typography.textRegularL
            )

            Text(
                text = contractId.toString(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    )


    GenericButtonItem(
        modifier = Modifier.bottomBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300,
        ),
        onClickAction = onClick,
        content = { DigitalServicesMovementsLabel() }
    )
}

@Preview
@Composable
private fun DigitalServicesContentPreview() {
    TalreZoTheme {
    }
}
