/*
 * Renders the detail screen of a single modality from the state flow of ModalityDetailViewModel,
 * switching between a full-screen loader, an error layout and the loaded content.
 * ModalityDetailScreen owns the local UI state: two snackbar hosts and the state of a confirmation
 * dialog. It passes callbacks down to ModalityDetailContent, which lays out the header, the plate
 * block, the additive alerts, the complementary and digital service lists and the split bill
 * entry. User actions flow back up: switching a complementary service on calls the view model at
 * once, switching it off goes through a confirmation dialog first, and inactive split-bill
 * services call checkServiceStatus. showServiceWidget decides, from the user type, the service
 * status and the allowed actions, whether each service row offers a control.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ComplementaryServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.DetailedUsageRulesModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentScheduleModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.UsageRulesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.textMediumM
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondarySuccess
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryWarning
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Tag that links the clickable span built in PlateInfoView to the lookup in its click handler. The
 * builder and the lookup must use this same constant, or taps on the span find no annotation and
 * do nothing.
 */
private const val ACCOUNT_LOCKED_ALERT_TAG = "ACCOUNT_LOCKED_ALERT_TAG"

/**
 * Entry composable: collects the view model state, picks one of three bodies, and hosts the dialog
 * and snackbars that react to it. The view model defaults to one from hiltViewModel, so callers
 * only supply navigation callbacks. The manage-button and join callbacks are wrapped so the view
 * model logs the click before the caller's navigation runs.
 */
@Composable
fun ModalityDetailScreen(
    model: ModalityDetailViewModel = hiltViewModel(),
    onManageButtonClick: (title: String, endpoint: String) -> Unit,
    onAlertButtonClick: () -> Unit,
    onNavigateToSplitBillDetails: (modalityId: String) -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onContactsClick: (title: String, contactsEndpoint: String) -> Unit,
    onBackClick: () -> Unit
) {

    // collectAsState recomposes the screen on every emission. All the flags read below
    // (isInitializing, isLoading, showSuccess, showError) come from this one snapshot.
    val state by model.modalityDetailUiStateFlow.collectAsState()
    // Separate hosts for success and error messages let each CustomSnackBar carry its own theme.
    // Both are remembered, so queued messages survive recomposition.
    val successSnackBarState = remember { SnackbarHostState() }
    val errorSnackBarState = remember { SnackbarHostState() }
    // Whether the deactivation dialog is open. rememberSaveable keeps the flag across
    // configuration changes. It is passed to CustomDialog as the MutableState itself rather than
    // as its value.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // Name and id of the service awaiting deactivation confirmation. It is null until the first
    // switch-off request, and the dialog is composed only while it holds a pair.
    val dialogState: MutableState<Pair<String, String>?> =
        remember { mutableStateOf(null) }

    // The when is used as an expression, so it must be exhaustive: adding another subtype of
    // ModalityDetailUiState makes this fail to compile until it gets a branch here.
    val data = when (val uiState = state) {
        is ModalityDetailUiState.Data -> uiState
    }


    // Children of the Box are drawn in order, so the loaders and snackbars declared later paint
    // over the content.
    Box(modifier = Modifier) {
        // First load takes precedence: while initializing, only the full-screen loader shows, even
        // if the error flag is also set. The error layout is checked next, and content appears
        // only after both flags are false.
        if (data.isInitializing) {
            ModalityDetailLoader(showEffectLoading = false)
        } else if (data.isInitializingError) {
            ErrorContent(
                onContactsClick = onContactsClick,
                onBackClick = onBackClick
            )
        } else {
            // When modalityData is null outside the two states above, no content is drawn, but the
            // loading overlay, the dialog and the snackbars below are still evaluated.
            data.modalityData?.let { modalityData ->
                ModalityDetailContent(
                    modalityData = modalityData,
                    userType = data.userType,
                    onActivateService = model::checkServiceStatus,
                    onAlertButtonClick = onAlertButtonClick,
                    onNavigateToSplitBillDetails = onNavigateToSplitBillDetails,
                    onNavigateToMessageCenter = onNavigateToMessageCenter,
                    onToggleComplementaryService = { serviceName, serviceId, status ->
                        if (!status) {
                            // Switching off is not sent to the view model here. The pair is stored
                            // for the dialog and the dialog is opened; the actual call happens in
                            // onConfirm below. Example: turning off a service stores (its name,
                            // its serviceId) and sets showDialog to true in the same event.
                            dialogState.value = Pair(serviceName, serviceId)
                            showDialog.value = true
                        } else {
                            // Switching on needs no confirmation, so the request goes straight to
                            // the view model with status true.
                            model.toggleComplementaryService(
                                serviceName,
                                serviceId,
                                status
                            )
                        }
                    },
                    onManageButtonClick = { title, endpoint ->
                        model.logManageTalreZoClick(title, endpoint)
                        onManageButtonClick(title, endpoint)
                    },
                    onJoinTalreZoMobilityClick = {
                        model.logJoinTalreZoMobilityClickEvent()
                        onAlertButtonClick.invoke()
                    },
                    onBackClick = onBackClick
                )
            }
            // Overlay loader for later operations such as a toggle. It is drawn above the content
            // because it comes after it in the Box.
            if (data.isLoading) {
                ModalityDetailLoader(showEffectLoading = true)
            }
            // Destructures the stored pair; the dialog message inserts serviceName into its string
            // resource.
            dialogState.value?.let { (serviceName, serviceId) ->
                CustomDialog(
                    showDialog = showDialog,
                    title = stringResource(R.string.modality_disable_complementary_service_dialog_title_label),
                    message = stringResource(
                        R.string.modality_disable_complementary_service_dialog_message_label,
                        serviceName
                    ),
                    confirmButtonText = stringResource(R.string.deactivate),
                    onConfirm = {
                        if(dialogState.value != null) {
                            // serviceName and serviceId come from the pair read when the dialog
                            // was composed, and status is always false because this dialog only
                            // deactivates. dialogState is not cleared afterwards, so the last pair
                            // stays until the next switch-off replaces it.
                            model.toggleComplementaryService(
                                serviceName,
                                serviceId,
                                false
                            )
                        }
                    },
                    dismissButtonText = stringResource(R.string.cancel)
                )
            }
        }

        // Both snackbar hosts sit at the same bottom-center position; they differ only in host
        // state and theme.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = errorSnackBarState,
            theme = CustomSnackBarTheme.error
        )

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = successSnackBarState,
            theme = CustomSnackBarTheme.default
        )
    }

    // The strings are resolved here, during composition, because stringResource is composable and
    // cannot be called inside the LaunchedEffect coroutine.
    val successMessage =
        stringResource(R.string.modality_deactivation_snack_bar_message)
    val errorMessage = stringResource(R.string.generic_snack_bar_error_message)

    // Keyed on both flags, so the block reruns only when one of them changes value. A flag that
    // stays true across recompositions does not show a second snackbar. showSnackbar suspends
    // until the message is dismissed or times out, so when both flags are true the error snackbar
    // waits for the success one to go.
    LaunchedEffect(data.showSuccess, data.showError) {
        if (data.showSuccess) {
            successSnackBarState.showSnackbar(
                message = successMessage,
                withDismissAction = true
            )
        }
        if (data.showError) {
            errorSnackBarState.showSnackbar(
                message = errorMessage,
                withDismissAction = true
            )
        }
    }
}

/**
 * Full-screen error state with a close action and a contact button. The button's own label is sent
 * as the title, together with the contacts endpoint resource, so both values come from string
 * resources rather than from the view model.
 */
@Composable
fun ErrorContent(
    onContactsClick: (title: String, contactsEndpoint: String) -> Unit,
    onBackClick: () -> Unit
) {
    val buttonText = stringResource(R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(R.string.contacts_endpoint)

    // The layout fills the available height, and its close action runs onBackClick.
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        description = stringResource(R.string.generic_error_message),
        title = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onBackClick
        ),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = { onContactsClick.invoke(buttonText, contactsEndpoint) }
        )
    )
}

/**
 * Chooses between two loader layers: the overlay form used while a later action loads, and the
 * transparent form used during initialization. Both fill the whole screen and center their
 * content.
 */
@Composable
private fun ModalityDetailLoader(showEffectLoading: Boolean) {
    if (showEffectLoading) {
        LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center
        ) { ModalityDetailLoaderOverlay() }
    } else {
        // Apart from the inner content, the transparent color is the only difference from the
        // branch above.
        LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent,
            alignment = Alignment.Center
        ) { ModalityDetailLoader() }
    }
}

/**
 * Lays out the loaded modality as a scrollable column under a top bar with a back action. The
 * sections appear in a fixed order, each guarded by its own data: header, plate block, highway
 * additive status, complementary services, digital services, split bill entry and the holder's
 * additive alert. All user events are forwarded to the callbacks.
 */
@Composable
private fun ModalityDetailContent(
    modalityData: ModalityModel,
    userType: UserType?,
    onActivateService: (serviceTypeId: Int) -> Unit,
    onAlertButtonClick: () -> Unit,
    onNavigateToSplitBillDetails: (modalityId: String) -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onToggleComplementaryService: (serviceName: String, serviceId: String, status: Boolean) -> Unit,
    onManageButtonClick: (title: String, endpoint: String) -> Unit,
    onJoinTalreZoMobilityClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // These are read once and reused by several sections below, so the complementary list and the
    // additive blocks agree on the split billing mode and the additive status.
    val isSplitBilling = modalityData.isSplitBilling
    val isSplitBillingHolder = modalityData.isSplitBillingHolder
    val additiveStatus = modalityData.additiveStatus

    // scaffoldPadding keeps the column below the top bar. verticalScroll comes last in the chain,
    // so the content scrolls inside the padded area that carries the background.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.modality_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) { scaffoldPadding ->

        Column(
            modifier = Modifier
                .padding(scaffoldPadding)
                .background(TalreZoTheme.colorScheme.secondaryLight200)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The header is skipped entirely when no payment plan is set, even though the
            // description and identifier status are available.
            modalityData.paymentPlan?.let {
                HeaderView(
                    description = modalityData.modalityDescription,
                    paymentPlanType = it,
                    identifierStatus = modalityData.identifierStatus
                )
            }

            // isPendingIdentification is passed as false in this call, and canJoinModality
            // receives isSplitBilling, so the split bill badge depends on the split billing and
            // holder flags.
            PlateInfoView(
                licensePlate = modalityData.licensePlate,
                isPendingIdentification = false,
                requiresVehicle = modalityData.requiresVehicle,
                canJoinModality = modalityData.isSplitBilling,
                isSplitBillingHolder = modalityData.isSplitBillingHolder,
                onNavigateToMessageCenter = onNavigateToMessageCenter,
                onManageButtonClick = onManageButtonClick
            )

            // Only split billing modalities show the highway additive status;
            // HighwayAdditiveStatus itself picks the alert from the status.
            if(isSplitBilling) {
                HighwayAdditiveStatus(additiveStatus)
            }

            // A null list and an empty list both hide the section. The usage rules default to an
            // empty list when they are missing.
            modalityData.complementaryServices?.let { complementaryServices ->
                val detailedUsageRules = modalityData.detailedUsageRules.orEmpty()

                if (complementaryServices.isNotEmpty()) {
                    VerticalSpacer06()

                    ServicesListView(
                        modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                        title = stringResource(R.string.modality_associated_services_title),
                        content = {
                            if (isSplitBilling) {
                                // In split billing mode, the holder flag is what enables the
                                // on/off switches for services that are not inactive. Inactive
                                // services get a join button instead.
                                SplitBillComplementaryServiceList(
                                    complementaryServices,
                                    userType,
                                    isSplitBillingHolder,
                                    additiveStatus,
                                    detailedUsageRules,
                                    onToggleComplementaryService,
                                    onActivateService
                                )
                            } else {
                                // The plain list passes the switch state unchanged to the
                                // screen-level handler, which decides between immediate activation
                                // and the confirmation dialog.
                                ComplementaryServiceList(complementaryServices, userType) { serviceName, serviceId, isChecked ->
                                    onToggleComplementaryService(serviceName, serviceId, isChecked)
                                }
                            }
                        }
                    )
                }
            }

            // Digital services are display only: the list shows their status but offers no
            // control.
            modalityData.digitalServices?.let { digitalServices ->
                if (digitalServices.isNotEmpty()) {
                    VerticalSpacer06()

                    ServicesListView(
                        modifier = Modifier.background(TalreZoTheme.colorScheme.background),
                        title = stringResource(R.string.account_digital_services_label),
                        subtitle = stringResource(R.string.modality_digital_services_management_tip),
                        content = {
                            DigitalServicesList(digitalServices)
                        }
                    )
                }
            }

            // Split billing modalities get an entry that navigates with this modality's id.
            // VerticalSpacer08 after it separates it from the holder alert.
            if (modalityData.isSplitBilling) {
                VerticalSpacer06()

                GenericButtonItem(
                    modifier = Modifier
                        .background(TalreZoTheme.colorScheme.background)
                        .bottomBorder(
                            TalreZoTheme.borderDimensions.borderM,
                            TalreZoTheme.colorScheme.secondaryLight300
                        ),
                    content = {
                        Text(text = stringResource(R.string.split_bill_title))
                    },
                    onClickAction = {
                        onNavigateToSplitBillDetails(modalityData.modalityId)
                    }
                )

                VerticalSpacer08()
            }


            // Shown for the split billing holder only; whether it draws anything depends on
            // additiveStatus inside AdditiveStatusAlert.
            if (modalityData.isSplitBillingHolder) {
                AdditiveStatusAlert(
                    modalityId = modalityData.modalityId,
                    additiveStatus = modalityData.additiveStatus,
                    onAlertButtonClick = onAlertButtonClick
                )
            }
        }
    }
}




/**
 * Shows the highway additive state for split billing modalities. ACTIVE and PENDING_CANCEL get a
 * success alert with a button, PENDING gets an informative alert without a button, and any other
 * status draws nothing, leaving an empty full-width box.
 */
@Composable
private fun HighwayAdditiveStatus(
    additiveStatus: AdditiveStatus
) {
    Box(
        modifier = Modifier
            .background(TalreZoTheme.colorScheme.background)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // Shared padding for both alert variants; the bottom spacing separates the alert from the
        // next section.
        val modifier =
            Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel08
            )

        when (additiveStatus) {
            // PENDING_CANCEL falls through to the ACTIVE branch, so a pending cancellation looks
            // the same as an active additive.
            AdditiveStatus.PENDING_CANCEL,
            AdditiveStatus.ACTIVE -> {
                val title = stringResource(R.string.digital_services_active_additive_title)
                val message = stringResource(R.string.digital_services_active_additive_description)
                val buttonText = stringResource(R.string.digital_services_active_additive_button_text)
                // The theme copy keeps the success colors but swaps in the medium and small text
                // styles used by this section.
                Alert(
                    modifier = modifier,
                    theme = AlertTheme.secondarySuccess.copy(
                        titleStyle = TalreZoTheme.typography.textMediumM,
                        messageStyle = TalreZoTheme.typography.textRegularS
                    ),
                    title = title,
                    description = message,
                    buttonText = buttonText,
                    onButtonClick = {},
                )
            }
            AdditiveStatus.PENDING -> {
                val title = stringResource(R.string.digital_services_pending_additive_title)
                val message = stringResource(R.string.digital_services_pending_additive_description)
                // No buttonText is given here, unlike in the active branch.
                Alert(
                    modifier = modifier,
                    theme = AlertTheme.secondaryInformative.copy(
                        titleStyle = TalreZoTheme.typography.textMediumM,
                        messageStyle = TalreZoTheme.typography.textRegularS
                    ),
                    title = title,
                    description = message
                )
            }
            else -> Unit
        }
    }
}

/**
 * Alert for the split billing holder; only ACTIVE draws anything. The button label depends on the
 * modality id: the literal id "10" gets the change-modality label and any other id gets the
 * subscribe label. The click goes to onAlertButtonClick either way.
 */
@Composable
private fun AdditiveStatusAlert(
    modalityId: String,
    additiveStatus: AdditiveStatus,
    onAlertButtonClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(TalreZoTheme.colorScheme.background)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        when (additiveStatus) {
            // PENDING, like any other status except ACTIVE, leaves the box empty.
            AdditiveStatus.PENDING -> Unit
            AdditiveStatus.ACTIVE -> {
                val modifier =
                    Modifier.padding(TalreZoTheme.paddingDimensions.default)

                val message = stringResource(R.string.modality_alert_label)
                val buttonText = if (modalityId == "10"){
                    stringResource(R.string.modality_change_modality_button_label)
                } else {
                    stringResource(R.string.modality_subscribe_modality_button_label)
                }

                Alert(
                    modifier = modifier,
                    theme = AlertTheme.secondaryInformative,
                    description = message,
                    buttonText = buttonText,
                    onButtonClick = onAlertButtonClick
                )
            }

            else -> Unit

        }
    }
}

/**
 * Header with the modality description, an optional plan line and an inactive badge. Example:
 * MONTHLY shows the monthly label, while any type other than MONTHLY or ANNUALLY maps to null and
 * the plan line is omitted.
 */
@Composable
private fun HeaderView(
    description: String,
    paymentPlanType: PaymentPlanType,
    identifierStatus: IdentifierStatus
) {
    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel06,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        // The when yields a nullable string, so ?.let can skip the Text for unlisted plan types.
        when (paymentPlanType) {
            PaymentPlanType.MONTHLY -> stringResource(R.string.monthly)
            PaymentPlanType.ANNUALLY -> stringResource(R.string.annually)
            else -> null
        }?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }

        // Only INACTIVE gets the critical badge; other identifier statuses show none.
        if (identifierStatus == IdentifierStatus.INACTIVE) {
            ModalityLabel(
                text = stringResource(R.string.inactive),
                theme = LabelTheme.criticalPrimaryM
            )
        }
    }
}




/**
 * Shows the associated plate and its badges, a manage button, and, when identification is pending,
 * a warning alert that links to the message center. The manage button is always present and sends
 * the see-more label as the title with the vehicles endpoint.
 */
@Composable
private fun PlateInfoView(
    licensePlate: String?,
    isPendingIdentification: Boolean,
    requiresVehicle: Boolean,
    canJoinModality: Boolean,
    isSplitBillingHolder: Boolean,
    onNavigateToMessageCenter: () -> Unit,
    onManageButtonClick: (title: String, endpoint: String) -> Unit,
) {
    val seeMoreVehiclesLabel =
        stringResource(R.string.see_more_vehicles_and_identifiers_label)

    val endpoint = stringResource(R.string.vehicles_and_identifiers_endpoint)

    Column(
        modifier = Modifier
            .background(TalreZoTheme.colorScheme.background)
            .fillMaxWidth()
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel07
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The plate section appears when there is a non-empty plate or the modality requires a
        // vehicle. Example: a null plate with requiresVehicle true gives the heading plus the
        // no-vehicle warning, while a non-empty plate gives the heading and the plate text.
        if (!licensePlate.isNullOrEmpty() || requiresVehicle) {
            Text(
                text = stringResource(R.string.modality_license_plate_associated_label),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // This checks only for null, so an empty plate that reaches here because
            // requiresVehicle is true takes the plate branch rather than the warning branch.
            if (licensePlate != null) {
                VerticalSpacer02()
                Text(
                    text = licensePlate,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )

                // Pending identification wins over the split bill badge. The split bill badge
                // needs both canJoinModality and isSplitBillingHolder.
                if (isPendingIdentification) {
                    ModalityLabel(
                        text = stringResource(R.string.pending)
                    )
                } else if (canJoinModality && isSplitBillingHolder) {
                    ModalityLabel(
                        text = stringResource(R.string.split_bill_title)
                    )
                }
            } else {
                ModalityLabel(
                    text = stringResource(R.string.modality_no_vehicle_associated_label),
                    theme = LabelTheme.warningPrimaryM
                )
            }
        }

        VerticalSpacer07()

        // Shown whether or not the plate section appears. The click forwards the see-more label
        // and the endpoint resolved at the top, which ModalityDetailScreen logs before navigating.
        CustomButton(
            text = stringResource(R.string.modality_manage_at_via_verde_button_label),
            theme = ButtonTheme.noBackgroundPrimaryM,
            startIcon = TalreZoTheme.icons.externalLink.size20,
            onClick = { onManageButtonClick(seeMoreVehiclesLabel, endpoint) }
        )

        if (isPendingIdentification) {
            VerticalSpacer06()

            // Builds the description with the message center text as an underlined span tagged
            // with ACCOUNT_LOCKED_ALERT_TAG, so the click handler can find it.
            val alertText =
                buildStyledSpanAnnotatedString(
                    spanText = stringResource(R.string.message_center_label),
                    text =
                    stringResource(R.string.account_pending_alert_message_label),
                    spanStyle =
                    AlertTheme.secondaryWarning
                        .messageStyle
                        .copy(
                            textDecoration = TextDecoration.Underline
                        )
                        .toSpanStyle(),
                    identifierTag = ACCOUNT_LOCKED_ALERT_TAG
                )

            // The click handler receives a character offset and looks up annotations with the tag
            // at exactly that offset. It navigates only when the tap fell inside the tagged span;
            // taps elsewhere in the text find an empty list and do nothing.
            Alert(
                theme = AlertTheme.secondaryWarning,
                title = stringResource(R.string.account_data_updating_title_label),
                annotatedDescription = alertText,
                onAnnotatedStringClick = { offset ->
                    alertText.getStringAnnotations(
                        tag = ACCOUNT_LOCKED_ALERT_TAG,
                        start = offset,
                        end = offset,
                    )
                        .firstOrNull()
                        ?.let {
                            onNavigateToMessageCenter()
                        }
                }
            )
        }
    }
}

/**
 * Badge helper: adds a small spacer before the label so badges sit apart from the text above. The
 * informative theme is the default.
 */
@Composable
private fun ModalityLabel(
    text: String,
    theme: LabelTheme = LabelTheme.informativeSecondaryM
) {
    VerticalSpacer03()
    Label(text = text, theme = theme)
}

/**
 * Titled section wrapper: title, optional subtitle, a fixed gap, then the caller's rows. The
 * modifier goes on the column, so the caller's background covers the header and the rows together,
 * while the text padding is fixed here.
 */
@Composable
private fun ServicesListView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    end = TalreZoTheme.paddingDimensions.default,
                    top = TalreZoTheme.spacingDimensions.spacingLevel06

                ),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
        VerticalSpacer07()
        content()
    }
}

/**
 * Rows for the complementary services of a split billing modality. An inactive service gets a join
 * button that calls onActivateService with its type id. Any other status gets a switch whose
 * changes go to onToggleComplementaryService.
 */
@Composable
internal fun SplitBillComplementaryServiceList(
    complementaryServicesData: List<ComplementaryServiceModel>,
    userType: UserType?,
    isSplitEnabled: Boolean,
    additiveStatus: AdditiveStatus,
    detailedUsageRules: List<DetailedUsageRulesModel>,
    onToggleComplementaryService: (serviceName: String, serviceId: String, status: Boolean) -> Unit,
    onActivateService: (serviceTypeId: Int) -> Unit
) {
    // One row per service in list order; an empty list draws nothing.
    complementaryServicesData.forEach { complementaryService ->
        val serviceId: String = complementaryService.serviceId
        val serviceTypeId: Int = complementaryService.serviceTypeId
        val serviceName: String = complementaryService.name
        val isLocked: Boolean = complementaryService.locked
        // ACTIVE and INACTIVE are tested separately because a service may have a status that is
        // neither. Such services take the switch branch with the switch off.
        val serviceInactive = complementaryService.status == ServiceStatus.INACTIVE
        val serviceActive = complementaryService.status == ServiceStatus.ACTIVE
        val icon = complementaryService.serviceTypeId.mapToDigitalServiceIcon().size32
        val serviceDescription = getComplementaryServiceDescription(serviceActive, additiveStatus)
        // Decides whether the row offers any control at all, based on the user type, the status
        // and the allowed actions; see showServiceWidget.
        val isServiceWidgetShown = showServiceWidget(
            userType = userType,
            serviceStatus = complementaryService.status,
            availableActions = complementaryService.availableActions
        )

        val modifier = Modifier
            .bottomBorder(TalreZoTheme.borderDimensions.borderM, TalreZoTheme.colorScheme.secondaryLight300)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )
        // Inactive services use the disabled color and the button form. The button stays hidden
        // when showServiceWidget returns false, and a locked service is rendered disabled.
        if (serviceInactive) {
            val backgroundColor: Color = serviceTypeId.mapToDigitalServiceColor(
                enabled = false
            )

            ComplementaryServiceTextSwitch(
                modifier = modifier,
                isLockedService = isLocked,
                icon = icon,
                background = backgroundColor,
                title = serviceName,
                description = serviceDescription,
                switchActionLabel = stringResource(R.string.join),
                switchActionColor = TalreZoTheme.colorScheme.primary600,
                isToggleVisible = isServiceWidgetShown,
                onToggle = {
                    onActivateService(serviceTypeId)
                }
            )
        } else {
            val backgroundColor: Color = serviceTypeId.mapToDigitalServiceColor(
                enabled = serviceActive,
            )

            // For rows that are not inactive, the switch also requires isSplitEnabled, which the
            // caller fills with isSplitBillingHolder. Example: an ACTIVE service with ALL actions
            // for a client who is not the holder gives widget true and toggle false, so no switch
            // is shown.
            val displayToggle = shouldDisplayToggle(
                isSplitEnabled = isSplitEnabled,
                isServiceWidgetShown = isServiceWidgetShown
            )

            // Unlike ComplementaryServiceList, the lock here uses locked alone, not combined with
            // the widget visibility.
            ComplementaryServiceSwitch(
                modifier = modifier,
                isLockedService = isLocked,
                icon = icon,
                background = backgroundColor,
                title = serviceName,
                description = serviceDescription,
                isToggleVisible = displayToggle,
                onToggle = { status ->
                    onToggleComplementaryService(serviceName, serviceId, status)
                },
                toggleStatus = serviceActive
            )
        }
    }
}

/**
 * Rows for the complementary services of a modality without split billing. Every service uses a
 * switch, which is shown when showServiceWidget allows it.
 */
@Composable
internal fun ComplementaryServiceList(
    complementaryServicesData: List<ComplementaryServiceModel>,
    userType: UserType?,
    onToggleComplementaryService: (serviceName: String, serviceId: String, status: Boolean) -> Unit,
) {
    complementaryServicesData.forEach { complementaryService ->
        val isServiceWidgetShown = showServiceWidget(
            userType = userType,
            serviceStatus = complementaryService.status,
            availableActions = complementaryService.availableActions
        )

        val modifier = Modifier
            .bottomBorder(TalreZoTheme.borderDimensions.borderM, TalreZoTheme.colorScheme.secondaryLight300)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )
        val serviceId: String = complementaryService.serviceId
        val serviceTypeId: Int = complementaryService.serviceTypeId
        val serviceName: String = complementaryService.name
        val isLocked: Boolean = complementaryService.locked
        val serviceActive = complementaryService.status == ServiceStatus.ACTIVE
        val icon = complementaryService.serviceTypeId.mapToDigitalServiceIcon().size32

        // The row is shown as locked only when it is locked and also offers a control; a locked
        // row without a control stays enabled.
        val showServiceLock =
            isLocked && isServiceWidgetShown

        val backgroundColor: Color = serviceTypeId.mapToDigitalServiceColor(
            enabled = serviceActive,
        )

        // Locked is checked first, so a locked active service reads pending rather than active.
        val serviceDescription = if (isLocked) {
            stringResource(R.string.pending)
        } else if (serviceActive) {
            stringResource(R.string.active)
        } else {
            stringResource(R.string.inactive)
        }

        ComplementaryServiceSwitch(
            modifier = modifier,
            isLockedService = showServiceLock,
            icon = icon,
            background = backgroundColor,
            title = serviceName,
            description = serviceDescription,
            isToggleVisible = isServiceWidgetShown,
            onToggle = { status ->
                onToggleComplementaryService(serviceName, serviceId, status)
            },
            toggleStatus = serviceActive
        )
    }
}

/**
 * Returns the active label for an active service and the inactive label otherwise. An
 * additiveStatus of PENDING leads to the same inactive label as any other status.
 */
@Composable
private fun getComplementaryServiceDescription(
    serviceActive: Boolean,
    additiveStatus: AdditiveStatus
): String {
    return if (serviceActive) {
        stringResource(R.string.active)
    } else if (additiveStatus == AdditiveStatus.PENDING) {
        stringResource(R.string.inactive)
    } else {
        stringResource(R.string.inactive)
    }
}

/**
 * Plain AND of its two inputs; it reads no composition state.
 */
@Composable
private fun shouldDisplayToggle(isSplitEnabled: Boolean, isServiceWidgetShown: Boolean): Boolean {
    return isSplitEnabled && isServiceWidgetShown
}

/**
 * Uses CustomSwitch in button form: buttonText, showButton and onClick replace the switch. The
 * theme tints the icon with background and the outlined button's content with switchActionColor.
 */
@Composable
private fun ComplementaryServiceTextSwitch(
    modifier: Modifier,
    isLockedService: Boolean,
    icon: ImageVector,
    background: Color,
    title: String,
    description: String,
    switchActionLabel: String,
    switchActionColor: Color,
    isToggleVisible: Boolean,
    onToggle: () -> Unit,
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = !isLockedService,
        icon = icon,
        title = title,
        description = description,
        buttonText = switchActionLabel,
        showButton = isToggleVisible,
        onClick = { onToggle() },
        theme = CustomSwitchTheme.default.copy(
            iconColor = background,
            buttonTheme = ButtonTheme.noBackgroundPrimaryS.copy(
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = switchActionColor
                )
            )
        )
    )
}

/**
 * Uses CustomSwitch in switch form: the checked state comes from toggleStatus, and the new value
 * goes to onToggle unchanged. In both helpers, isEnabled is the inverse of isLockedService.
 */
@Composable
private fun ComplementaryServiceSwitch(
    modifier: Modifier,
    isLockedService: Boolean,
    icon: ImageVector,
    background: Color,
    title: String,
    description: String,
    isToggleVisible: Boolean,
    toggleStatus: Boolean,
    onToggle: (Boolean) -> Unit
) {
    CustomSwitch(
        modifier = modifier,
        isEnabled = !isLockedService,
        icon = icon,
        title = title,
        description = description,
        showSwitch = isToggleVisible,
        checked = toggleStatus,
        onToggle = onToggle,
        theme = CustomSwitchTheme.default.copy(
            iconColor = background
        )
    )
}

/**
 * Read-only rows for the modality's digital services. The switch is hidden and its handler ignores
 * the value, so the status shows only through the description and the icon color.
 */
@Composable
internal fun DigitalServicesList(
    digitalServicesData: List<PrimaryDigitalServiceModel>
) {
    // One row per digital service in list order; an empty list draws nothing.
    digitalServicesData.forEach { digitalService ->

        val digitalServiceActive = digitalService.status == ServiceStatus.ACTIVE
        val modifier = Modifier
            .bottomBorder(TalreZoTheme.borderDimensions.borderM, TalreZoTheme.colorScheme.secondaryLight300)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            )

        CustomSwitch(
            modifier = modifier,
            icon = digitalService.serviceTypeId.mapToDigitalServiceIcon().size32,
            title = digitalService.name,
            description = when (digitalServiceActive) {
                true -> stringResource(R.string.active)
                else -> stringResource(R.string.inactive)
            },
            showSwitch = false,
            onToggle = { _ -> },
            theme = CustomSwitchTheme.default.copy(
                iconColor = digitalService.serviceTypeId.mapToDigitalServiceColor(
                    enabled = digitalServiceActive
                )
            )
        )
    }
}

/**
 * Returns true only for a client whose service status allows the next action: ACTIVE needs ALL or
 * DEACTIVABLE, INACTIVE needs ALL or ACTIVABLE, and any other status returns false. Example: a
 * client with an INACTIVE service and DEACTIVABLE actions gets false, so no join button is shown.
 */
private fun showServiceWidget(
    userType: UserType?,
    serviceStatus: ServiceStatus?,
    availableActions: ServiceActionType
): Boolean {
    val hasAllActions = availableActions == ServiceActionType.ALL
    val hasDeactivableActions = availableActions == ServiceActionType.DEACTIVABLE
    val hasActivableActions = availableActions == ServiceActionType.ACTIVABLE
    // Non-clients never get a control, whatever the status or the actions.
    return if (!userType.isClient()) {
        false
    } else {
        when (serviceStatus) {
            ServiceStatus.ACTIVE -> {
                hasAllActions || hasDeactivableActions
            }

            ServiceStatus.INACTIVE -> {
                hasAllActions || hasActivableActions
            }

            else -> false
        }
    }
}

/**
 * Design preview of ModalityDetailContent with no-op callbacks and a null user type. The sample
 * uses split billing without holder status, a PENDING additive and a monthly plan. It shows the
 * header, the pending highway alert, the split bill service list and the split bill entry, while
 * AdditiveStatusAlert is not composed.
 */
@Preview
@Composable
private fun MovementDetailContentPreview() {
    // A mix of ACTIVE and INACTIVE services with ALL actions, one of them locked, to show both row
    // forms and the locked state.
    val complementaryServices = listOf(
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.HIGHWAYS.id,
            name = "Autoestradas",
            status = ServiceStatus.ACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.TRAVELLER.id,
            name = "Traveller",
            status = ServiceStatus.ACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = true
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.PARKING.id,
            name = "Parques",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.GALP.id,
            name = "Abastecimento",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.FARMA_DRIVE.id,
            name = "FarmaDrive",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.FERRIES.id,
            name = "Ferries",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        ),
        ComplementaryServiceModel(
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.STORES.id,
            name = "Loja",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            locked = false
        )
    )

    // Active and inactive entries show both icon colors in the read-only digital list.
    val digitalServices = listOf(
        PrimaryDigitalServiceModel(
            locked = false,
            serviceId = "10#10054171746",
            serviceTypeId = 2,
            name = "Via verde Estacionar",
            status = ServiceStatus.ACTIVE,
            availableActions = ServiceActionType.ALL,
            paymentMethod = PaymentMethodModel(
                reference = "xxxx xxxxxxxxxx0 01",
                method = PaymentMethodType.CREDIT_CARD,
                description = null,
                iban = null
            ),
            roamingDetails = null
        ),
        PrimaryDigitalServiceModel(
            locked = false,
            serviceId = "10#10054171746",
            serviceTypeId = 6,
            name = "Via Verde Electric",
            status = ServiceStatus.ACTIVE,
            availableActions = ServiceActionType.ALL,
            paymentMethod = PaymentMethodModel(
                reference = "xxxx xxxxxxxxxx0 01",
                method = PaymentMethodType.CREDIT_CARD,
                description = null,
                iban = null
            ),
            roamingDetails = null
        ),
        PrimaryDigitalServiceModel(
            locked = false,
            serviceId = "10#10054171746",
            serviceTypeId = DigitalServiceType.ELECTRIC.id,
            name = "Via Verde Electric",
            status = ServiceStatus.INACTIVE,
            availableActions = ServiceActionType.ALL,
            paymentMethod = PaymentMethodModel(
                reference = "xxxx xxxxxxxxxx0 01",
                method = PaymentMethodType.CREDIT_CARD,
                description = null,
                iban = null
            ),
            roamingDetails = null
        )
    )

    // These rules feed detailedUsageRules; their names come from mapToDigitalServiceString on the
    // type ids.
    val usageRules = listOf(
        DetailedUsageRulesModel(
            serviceId = "123123",
            serviceTypeId = DigitalServiceType.HIGHWAYS.id,
            name = DigitalServiceType.HIGHWAYS.id.mapToDigitalServiceString(),
            usageRules = UsageRulesModel(
                paymentRecurrency = PaymentRecurrencyType.SPECIFIC_SCHEDULE,
                workDaysPaymentSchedule = PaymentScheduleModel("16:00:00", "23:59:59"),
                weekendAndHolidaysPaymentSchedule = PaymentScheduleModel("16:00:00", "23:59:59"),
                parkingRules = null, electricRules = null
            )
        ),
        DetailedUsageRulesModel(
            serviceId = "123123",
            serviceTypeId = DigitalServiceType.TRAVELLER.id,
            name = DigitalServiceType.TRAVELLER.id.mapToDigitalServiceString(),
            usageRules = UsageRulesModel(
                paymentRecurrency = PaymentRecurrencyType.SPECIFIC_SCHEDULE,
                workDaysPaymentSchedule = PaymentScheduleModel("16:00:00", "23:59:59"),
                weekendAndHolidaysPaymentSchedule = PaymentScheduleModel("16:00:00", "23:59:59"),
                parkingRules = null, electricRules = null
            )
        )
    )

    val modalityModel = ModalityModel(
        modalityId = "MOD-42970289732",
        modalityTypeId = 11,
        modalityDescription = "Via Verde Autoestrada",
        paymentPlan = PaymentPlanType.MONTHLY,
        identifierStatus = IdentifierStatus.ACTIVE,
        isSplitBillingHolder = false,
        licensePlate = "35-IL-25",
        isSplitBilling = true,
        requiresVehicle = false,
        additiveStatus = AdditiveStatus.PENDING,
        complementaryServices = complementaryServices,
        digitalServices = digitalServices,
        detailedUsageRules = usageRules
    )

    ModalityDetailContent(
        modalityData = modalityModel,
        userType = null,
        onActivateService = { },
        onAlertButtonClick = { },
        onNavigateToSplitBillDetails = { },
        onNavigateToMessageCenter = { },
        onToggleComplementaryService = { _, _, _ -> },
        onManageButtonClick = { _, _ -> },
        onJoinTalreZoMobilityClick = { },
        onBackClick = { }
    )
}
