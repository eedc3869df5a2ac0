/*
 * Shows an upsell bottom sheet for a digital service and drives it from the view model's state. On
 * first composition it asks the view model to check the service status. Each emitted UpsellUiState
 * then becomes local flags, remembered sheet content, or one-off effects that expand or hide
 * sheets, call the caller's callbacks and close. The main button comes from buildButton, which
 * picks a label and handler from the modality action. Web links go through the navigation handler
 * and then close. When the vehicle data asks for a dropdown, a second modal sheet lists vehicles
 * as radio options filtered by filterByQuery and reports the pick back to the view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityComplementaryServiceInfoModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.reactivate.ReActivateServiceBottomSheet
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper.mapToServiceInfo
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellText
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellUpgradeBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.DropdownConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.KnowMoreInfo
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Log tag used to record every state the screen receives.
 */
private const val SCREEN_TAG = "UpsellBottomContent"

@Composable
fun UpsellBottomSheet(
    viewModel: UpsellViewModel = hiltViewModel(),
    webViewNavigationHandler: WebViewNavigationHandler,
    serviceType: DigitalServiceType,
    isLoadingVisible: Boolean,
    isReactivationEnabled: Boolean,
    shouldDisplayReactivateBottomSheet: Boolean,
    onDismiss: (() -> Unit)?,
    onReActivate: (() -> Unit)?,
    onError: ((Throwable) -> Unit)?,
    onSuccess: (() -> Unit)?,
    onClose: () -> Unit,
) {
    // Each emission recomposes the screen, and the when below runs again for the current state on
    // every recomposition.
    val upsellUiState by viewModel.upsellUiState.collectAsState()
    Timber.tag(SCREEN_TAG).w("new state: $upsellUiState")

    val scope = rememberCoroutineScope()
    // Three independent sheet states are used: this one for the vehicle picker, sheetState for the
    // upsell sheet and openReActivateServiceBottomSheet for the reactivation sheet.
    val vehicleSheetState = rememberModalBottomSheetState()
    // Saveable, so a shown success dialog survives configuration changes; the MutableState itself
    // is handed to CustomDialog.
    val successDialogShow = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val openReActivateServiceBottomSheet = rememberModalBottomSheetState()
    // Plain local recomputed on each composition; it becomes true only for InitialLoading, or for
    // ReActivationRequired when reactivation runs without its sheet.
    var isLoading = false
    // These remembered values keep the last Data content, so the sheet still shows it while later
    // states such as Loading or Error are active.
    var benefits by remember { mutableStateOf(emptyList<ModalityComplementaryServiceInfoModel>()) }
    var textTitle by remember { mutableStateOf("") }
    var textCenter by remember { mutableStateOf("") }
    var textBottom by remember { mutableStateOf("") }
    var actionType by remember { mutableStateOf<ModalityAction?>(null) }
    var vehicles by remember { mutableStateOf<UpsellVehicleData?>(null) }
    // Passed to filterByQuery for the vehicle list and cleared when a vehicle is picked; an empty
    // query lists every vehicle.
    var searchQuery by remember { mutableStateOf("") }

    // Keyed on Unit, so the status check runs once per entry into composition, not again if
    // serviceType changes.
    LaunchedEffect(Unit) {
        viewModel.checkServiceStatus(serviceType)
    }

    // Defaults for each pass: Loading clears isButtonEnabled and Error sets hasError, which is
    // shown through the sheet's errorContent.
    var isButtonEnabled = true
    var hasError = false

    when (val uiState = upsellUiState) {
        UpsellUiState.None -> {}

        is UpsellUiState.InitialLoading -> {
            isLoading = true
        }

        UpsellUiState.Loading -> {
            // The button stays visible but disabled, passed to buildButton as addActive.
            isButtonEnabled = false
        }

        is UpsellUiState.Error -> {
            // Keyed on the state, so each error reaches the caller once, not on each recomposition.
            LaunchedEffect(uiState) {
                onError?.invoke(uiState.throwable)
            }
            hasError = true
        }

        UpsellUiState.AddAdditiveSuccess -> {
            // Setting the flag opens the success dialog; its OK button resets the view model and
            // closes.
            successDialogShow.value = true
        }

        UpsellUiState.ActivationRequired -> {
            // The Unit-keyed effect runs once while this branch stays composed; leaving the branch
            // and entering it again runs it anew.
            LaunchedEffect(Unit) {
                onDismiss?.invoke()
                onClose()
            }
        }

        UpsellUiState.ReActivationRequired -> {
            // There are three paths. If reactivation is enabled and the sheet is wanted, the
            // reactivation sheet expands. If it is enabled without the sheet, the loader shows
            // while the view model reactivates directly. If it is disabled, the caller's
            // onReActivate runs and the screen closes.
            if (isReactivationEnabled) {
                if (!shouldDisplayReactivateBottomSheet) {
                    isLoading = true
                }
                LaunchedEffect(Unit) {
                    if (shouldDisplayReactivateBottomSheet) {
                        openReActivateServiceBottomSheet.expand()
                    } else {
                        viewModel.reactivateService(serviceType)
                    }
                }
            } else {
                LaunchedEffect(Unit) {
                    onReActivate?.invoke()
                    onClose()
                }
            }
        }

        UpsellUiState.ReactivateSuccess -> {
            // The hide and the callbacks are separate effects, so onSuccess and onClose run
            // without waiting for the hide animation to finish.
            LaunchedEffect(Unit) {
                openReActivateServiceBottomSheet.hide()
            }
            LaunchedEffect(Unit) {
                onSuccess?.invoke()
                onClose()
            }
        }

        is UpsellUiState.NoUpsell -> {
            // NoUpsell is handled like disabled reactivation: the caller's onReActivate runs, then
            // the screen closes.
            LaunchedEffect(Unit) {
                onReActivate?.invoke()
                onClose()
            }
        }

        is UpsellUiState.Data -> {
            // Copied into remembered state so the content persists after the state moves on; null
            // texts become empty strings.
            benefits = uiState.benefits
            actionType = uiState.actionType
            textTitle = uiState.textTitle ?: ""
            textCenter = uiState.textCenter ?: ""
            textBottom = uiState.textBottom ?: ""
            vehicles = uiState.vehicles
            // Expands once on entering Data; later Data emissions, such as after a vehicle change,
            // only refresh the fields above.
            LaunchedEffect(Unit) {
                sheetState.expand()
            }
        }
    }

    CustomDialog(
        title = stringResource(R.string.upsell_dialog_title),
        message = stringResource(R.string.upsell_dialog_message),
        confirmButtonText = stringResource(R.string.label_ok),
        showDialog = successDialogShow,
        onConfirm = {
            viewModel.reset()
            onClose()
        }
    )

    // The full-screen loader needs both the state's request and the caller's permission; otherwise
    // the sheets are composed even during initial loading.
    if (isLoading && isLoadingVisible) {
        LoaderLayer(
            modifier = Modifier
                .fillMaxSize(),
            content = ComposableSingletonsUpsellBottomSheet.loaderContent
        )
    } else {
        var buttonConfiguration: ButtonConfiguration?

        val labelAdd = stringResource(R.string.modality_add_modality_label)
        // These string resources serve as web screen endpoints, paired with the labels beside
        // them.
        val modalityEndpoint = stringResource(R.string.modality_adhesion_endpoint)
        val labelUpdate = stringResource(R.string.modality_update_modality_label)
        val updateModalityEndpoint = stringResource(R.string.modality_update_endpoint)
        val labelHelp = stringResource(R.string.customer_support_category_label)
        val helpEndpoint = stringResource(R.string.customer_support_endpoint)

        // A local val copy lets the delegated vehicles state be smart-cast below.
        val vehiclesData = vehicles

        // This is null when there is no vehicle data or the dropdown is off; clicking the dropdown
        // expands the vehicle picker sheet.
        val dropdownConfiguration = vehiclesData?.let {
            if (it.showDropdown) {
                DropdownConfiguration(
                    title = stringResource(R.string.upsell_vehicle_title),
                    label = stringResource(R.string.upsell_vehicle_dropdown_label),
                    selectedValue = it.currentSelected.label,
                    onClick = {
                        scope.launch { vehicleSheetState.expand() }
                    }
                )
            } else {
                null
            }
        }

        val upsellText = UpsellText(textBottom)
        val handleAction = actionType

        // Both handlers open a web screen with true as the third argument, then close; the
        // know-more link passes false.
        val handleJoinAction = {
            webViewNavigationHandler.handle(
                WebScreenNavData(
                    labelAdd,
                    modalityEndpoint,
                    true
                )
            )
            onClose()
        }
        val handleUpdateAction = {
            webViewNavigationHandler.handle(
                WebScreenNavData(
                    labelUpdate,
                    updateModalityEndpoint,
                    true
                )
            )
            onClose()
        }

        // serviceType.id chooses between the mobility and city join labels inside buildButton.
        buttonConfiguration = buildButton(
            handleAction,
            serviceType.id,
            isButtonEnabled,
            viewModel::addAdditive,
            handleJoinAction,
            handleUpdateAction
        )

        // The sheet's own loading view is fixed off; loading is covered by LoaderLayer above.
        UpsellUpgradeBottomSheet(
            bottomSheetState = sheetState,
            showLoading = false,
            showError = hasError,
            textTitle = textTitle,
            textCenter = textCenter,
            textBottom = upsellText,
            dropdownConfiguration = dropdownConfiguration,
            buttonConfiguration = buttonConfiguration,
            serviceTitle = stringResource(
                when (serviceType) {
                    // ELECTRIC and PARKING get the mobility title and every other type gets the
                    // city title, matching buildButton's join label grouping.
                    DigitalServiceType.ELECTRIC, DigitalServiceType.PARKING -> R.string.upsell_services_mobility_title
                    else -> R.string.upsell_services_city_title
                }
            ),
            services = mapToServiceInfo(benefits) { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title,
                        endpoint,
                        true
                    )
                )
                // Each benefit link closes the upsell after opening its web screen.
                onClose()
            },
            knowMoreInfo = KnowMoreInfo(
                title = stringResource(R.string.upsell_know_more_title),
                description = stringResource(R.string.upsell_know_more_description),
                onClick = {
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            labelHelp,
                            helpEndpoint,
                            false
                        )
                    )
                    onClose()
                }
            ),
            loadingContent = ComposableSingletonsUpsellBottomSheet.loadingLayer,
            errorContent = ComposableSingletonsUpsellBottomSheet.errorState,
            onDismissRequest = onClose
        )

        // Always composed here; it is shown only through its sheet state, which
        // ReActivationRequired expands and ReactivateSuccess hides.
        ReActivateServiceBottomSheet(
            sheetState = openReActivateServiceBottomSheet,
            serviceTypeId = serviceType.id,
            onActivateSuccess = { onReActivate?.invoke() },
            onClose = onClose
        )

        // The picker sheet exists only while the dropdown is shown; its onDismiss does nothing.
        if (vehiclesData?.showDropdown == true) {

            CustomBottomSheet.modal(
                scope = scope,
                sheetState = vehicleSheetState,
                onDismiss = { }
            ) {
                Column {
                    // An option is marked selected when its plate equals currentSelected.label;
                    // picking one clears the query, updates the view model and hides the sheet.
                    vehiclesData.vehicles.filterByQuery(searchQuery).forEach { vehicle ->
                        VehicleOption(
                            vehicle = vehicle,
                            selectedPlate = vehiclesData.currentSelected.label,
                            onSelect = { selected ->
                                searchQuery = ""
                                viewModel.setSelectedVehicle(selected)
                                scope.launch { vehicleSheetState.hide() }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps the modality action to a label and a click handler. addActive is applied to every action,
 * including null, which gets an empty label and a no-op click. For example, MODALITY_ADHESION with
 * PARKING.id gives the join-mobility label and calls onJoinMobility.
 */
@SuppressLint("ComposableNaming")
@Composable
fun buildButton(
    action: ModalityAction?,
    typeId: Int?,
    addActive: Boolean,
    onAddAdditive: () -> Unit,
    onJoinMobility: () -> Unit,
    onUpdateModality: () -> Unit,
): ButtonConfiguration {
    val noAction: () -> Unit = {}
    val label: String
    val onClick: () -> Unit

    when (action) {
        ModalityAction.ADD_ADDITIVE -> {
            label = stringResource(R.string.upsell_add_additive)
            onClick = onAddAdditive
        }

        ModalityAction.MODALITY_ADHESION -> {
            label = stringResource(
                when (typeId) {
                    // A null or unlisted typeId falls through to the city label.
                    DigitalServiceType.ELECTRIC.id -> R.string.upsell_join_mobility
                    DigitalServiceType.PARKING.id -> R.string.upsell_join_mobility
                    else -> {
                        R.string.upsell_join_city
                    }
                }
            )
            onClick = { onJoinMobility() }
        }

        ModalityAction.CHANGE_MODALITY -> {
            label = stringResource(R.string.upsell_update_modality)
            onClick = { onUpdateModality() }
        }

        null -> {
            label = ""
            onClick = noAction
        }
    }
    return ButtonConfiguration(label, addActive, onClick)
}

// RadioButtons
@Composable
internal fun VehicleOption(
    vehicle: UpsellSelectedVehicle,
    selectedPlate: String,
    onSelect: (UpsellSelectedVehicle) -> Unit
) {
    // Matching is by plate text, so two vehicles with the same plate would both show as selected.
    val isSelected = vehicle.licensePlate == selectedPlate

    CustomRadioButton(
        modifier = Modifier.fillMaxWidth(),
        selected = isSelected,
        label = vehicle.licensePlate,
        helperText = vehicle.model,
        onSelect = { onSelect(vehicle) }
    )
}

/**
 * Filters vehicles by case-sensitive substring match on plate or model, and returns the receiver
 * unchanged for an empty query.
 */
internal fun List<UpsellSelectedVehicle>.filterByQuery(
    query: String
): List<UpsellSelectedVehicle> {
    if (query.isEmpty()) return this

    // For example, query "AB" over plates "AB12" and "CD34" keeps only "AB12".
    val filtered = filter {
        it.licensePlate.contains(query) || it.model.contains(query)
    }

    // When nothing matches, such as query "ZZ", the full list is returned instead of an empty one.
    return filtered.ifEmpty { this }
}
