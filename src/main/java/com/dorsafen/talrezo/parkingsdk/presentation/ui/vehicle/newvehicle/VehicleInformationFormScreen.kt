/*
 * Renders the form for creating, renaming or deleting a vehicle and drives it from the view
 * model's state flow. The screen composable turns each VehicleInformationFormUiState into
 * remembered flags. These flags choose between a full-screen error, the form, a loader overlay and
 * a snackbar, and terminal states become close callbacks. The form content keeps the plate, the
 * foreign switch and the name as local state, resets them whenever the loaded vehicle changes, and
 * validates fields only when they lose focus through validateOnFocusLost. Save either renames the
 * existing vehicle or creates a new one, while delete goes through a confirmation bottom sheet.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestUpdateVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.RequestVehicleModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.component.ParkingErrorDialog
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.ActionBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry point of the screen. A null onCloseScreenAndReturnVehicle makes a successful creation
 * behave like a plain close; otherwise the caller receives the new vehicle's id.
 */
@Composable
internal fun VehicleInformationFormScreen(
    modifier: Modifier = Modifier,
    model: VehicleInformationFormViewModel = hiltViewModel(),
    onContactsClick: () -> Unit,
    onCloseScreenAndReturnVehicle: ((Long) -> Unit)? = null,
    onCloseScreen: () -> Unit
) {
    val state by model.vehicleUiState.collectAsState()
    // Logs every recomposition that reads the state, so repeated identical states are logged more
    // than once.
    Timber.tag(SCREEN_TAG).d("New state: $state")

    // Plain locals rather than remembered state: they are null on every composition except one
    // whose state is Error, where they take that state's throwable and error data.
    var error: Throwable? = null
    var errorElement: ErrorData? = null

    val snackBarState = remember { SnackbarHostState() }
    // Saveable so an open error dialog stays open across configuration changes.
    val openErrorDialog = rememberSaveable { mutableStateOf(false) }

    // Vehicle being edited. It stays null in create mode because only VehicleLoaded assigns it,
    // and the save callback below uses that null to choose between create and update.
    var vehicle by remember {
        mutableStateOf<VehicleDetailsModel?>(null)
    }
    var isVehicleLoaded by remember {
        mutableStateOf(false)
    }
    // Set by the submitting and deleting states and cleared only by the Error branch; it controls
    // the loader overlay.
    var isSubmittingVehicle by remember {
        mutableStateOf(false)
    }
    var isLoadingVehicleError by remember {
        mutableStateOf(false)
    }

    // Maps the current state onto the remembered flags. Flags that a branch does not touch keep
    // their earlier values, so later states build on what was set before.
    when (val currentState = state) {
        is VehicleInformationFormUiState.Initializing -> {
            // Initializing shows the empty form straight away, which is create mode because
            // vehicle is still null.
            isVehicleLoaded = true
        }

        is VehicleInformationFormUiState.ErrorLoadingVehicle -> {
            // Takes precedence over the form in the Box below, which shows the full-screen error
            // section instead.
            isLoadingVehicleError = true
        }

        is VehicleInformationFormUiState.VehicleLoaded -> {
            isVehicleLoaded = true
            vehicle = currentState.vehicle
        }

        is VehicleInformationFormUiState.SubmittingVehicleInformationForm -> {
            // The form stays visible under the loader overlay while a save or delete request runs.
            isSubmittingVehicle = true
            isVehicleLoaded = true
        }

        is VehicleInformationFormUiState.DeletingVehicleInformationForm -> {
            isSubmittingVehicle = true
            isVehicleLoaded = true
        }

        is VehicleInformationFormUiState.VehicleCreatedInformationForm -> {
            // Keyed on Unit, so the close callback runs once while this branch stays composed,
            // from a coroutine rather than during composition itself.
            LaunchedEffect(Unit) {
                if (onCloseScreenAndReturnVehicle != null) {
                    onCloseScreenAndReturnVehicle.invoke(currentState.newVehicle.id)
                } else {
                    onCloseScreen()
                }
            }
        }

        is VehicleInformationFormUiState.VehicleUpdatedInformationForm -> {
            LaunchedEffect(Unit) {
                onCloseScreen()
            }
        }

        is VehicleInformationFormUiState.VehicleDeletedInformationForm -> {
            LaunchedEffect(Unit) {
                onCloseScreen()
            }
        }

        is VehicleInformationFormUiState.Error -> {
            // Clears the loader so the form is usable again. The Error state also decides whether
            // the failure was a loading error, which swaps the form for the error section.
            isSubmittingVehicle = false
            error = currentState.error
            errorElement = currentState.errorData
            isLoadingVehicleError = currentState.isLoadingVehicleError
        }
    }

    // Restarts whenever a different throwable instance arrives. When the state leaves Error, error
    // becomes null and the restarted effect does nothing.
    LaunchedEffect(error) {
        val currentError = error
        val currentErrorData = errorElement
        if (currentError != null && currentErrorData != null) {
            // SNACK_BAR errors show a dismissible snackbar at the bottom of the Box; every other
            // error type raises the dialog flag.
            if (currentErrorData.type == ErrorType.SNACK_BAR) {
                snackBarState.showSnackbar(
                    currentErrorData.message,
                    withDismissAction = true
                )
            } else {
                openErrorDialog.value = true
            }
        }
    }

    // Always composed; it receives the saveable dialog flag that the effect above sets, together
    // with the current error data.
    ParkingErrorDialog(openErrorDialog, errorElement, {})


    Box(modifier = Modifier.fillMaxSize()) {
        if (isLoadingVehicleError) {
            ErrorStateSection(
                onContactsClick = onContactsClick,
                onCloseScreen = onCloseScreen
            )
        } else {
            if (isVehicleLoaded) {
                // Edit mode when vehicle is non-null, otherwise create mode; the content resets
                // its fields whenever this model changes.
                VehicleInformationFormContent(
                    modifier = modifier,
                    model = vehicle,
                    onValidateLicensePlate = { licensePlate, isForeign ->
                        model.validateLicensePlate(
                            licensePlate, isForeign
                        )
                    },
                    onCreateVehicle = { licensePlate, name, isForeign ->
                        vehicle?.let {
                            // Only the name is sent on update, with the vehicle's current
                            // favourite flag; the plate and foreign flag from the form are ignored
                            // for an existing vehicle.
                            model.updateVehicle(
                                vehicleId = it.id,
                                vehicleToEdit = RequestUpdateVehicleModel(
                                    name = name,
                                    isFavorite = it.isFavorite
                                )
                            )
                        } ?: model.createVehicle(
                            newVehicle = RequestVehicleModel(
                                name = name,
                                licensePlate = licensePlate,
                                isForeign = isForeign
                            )
                        )
                    },
                    onDeleteVehicle = { id ->
                        model.deleteVehicle(id)
                    },
                    onCloseScreen = onCloseScreen
                )
            }
        }

        // Drawn after the form inside the Box, so it overlays the form rather than replacing it.
        if (isSubmittingVehicle) {
            LoaderLayer(
                modifier.fillMaxSize(),
                alignment = Alignment.Center
            ) {}
        }

        // Host for the snackbar shown by the error effect, aligned to the bottom centre over the
        // other layers.
        CustomSnackBar(
            theme = CustomSnackBarTheme.error,
            hostState = snackBarState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default)
        )
    }
}

/**
 * Stateful form body. Each field value is tri-state: null means not yet judged and shows no error,
 * false shows the error text, and true counts towards enabling save.
 */
@Composable
private fun VehicleInformationFormContent(
    modifier: Modifier = Modifier,
    model: VehicleDetailsModel? = null,
    onValidateLicensePlate: (String, Boolean) -> Boolean,
    onCreateVehicle: (String, String, Boolean) -> Unit,
    onDeleteVehicle: (Long) -> Unit,
    onCloseScreen: () -> Unit,
) {
    // All field holders are keyed on model, so loading a different vehicle discards typed text and
    // starts again from that vehicle's values.
    val isForeignLicensePlate = remember(model) {
        mutableStateOf(model?.isForeign ?: false)
    }

    val licensePlate = remember(model) {
        mutableStateOf(model?.licensePlate ?: "")
    }

    // Starts equal to the loaded plate, so leaving an unchanged plate field does not call the view
    // model's validation again. In create mode both values start as "", so an empty plate is never
    // validated and shows no error.
    val lastValidatedLicensePlate = remember(model) {
        mutableStateOf(model?.licensePlate ?: "")
    }

    val name = remember(model) {
        mutableStateOf(model?.name ?: "")
    }

    // Keyed on the state holders, so typing does not revalidate; validation runs on focus loss
    val isLicensePlateValid = remember(licensePlate) {
        mutableStateOf(
            licensePlate.value.toNullIfBlank()
                ?.let { onValidateLicensePlate(it, isForeignLicensePlate.value) }
        )
    }

    // A non-blank name is always non-empty, so this starts as true for a loaded vehicle and null
    // for a new one.
    val isNameValid = remember(name) {
        mutableStateOf(
            name.value.toNullIfBlank()?.let { it.isNotEmpty() }
        )
    }

    // For a new vehicle both flags start null, so save stays disabled until both fields have been
    // focused, left and judged valid.
    val isCreateButtonEnabled = isLicensePlateValid.value == true && isNameValid.value == true

    Surface(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxSize()
        ) {
            TopBar(
                onCloseScreen = onCloseScreen,
                title = getPageTitle(model?.name)
            )
            Spacer(modifier = Modifier.height(24.dp))
            LicensePlateTextField(
                isForeignLicensePlate = isForeignLicensePlate.value,
                onIsForeignLicensePlateChanged = {
                    isForeignLicensePlate.value = it
                },
                licensePlate = licensePlate.value,
                onLicensePlateChanged = {
                    licensePlate.value = it
                },
                licensePlateError = isLicensePlateValid.value == false,
                onValidateLicense = {
                    if (lastValidatedLicensePlate.value != licensePlate.value) {
                        // Records the text before validating so that repeated focus losses on the
                        // same text skip the call. Toggling the foreign switch alone does not
                        // change the text, so it does not trigger revalidation.
                        lastValidatedLicensePlate.value = licensePlate.value
                        isLicensePlateValid.value =
                            onValidateLicensePlate(licensePlate.value, isForeignLicensePlate.value)
                    }
                },
                licensePlateFormat = isForeignLicensePlate.value
            )
            Spacer(modifier = Modifier.height(24.dp))
            NameTextField(
                name = name.value,
                onNameChanged = {
                    name.value = it
                },
                nameError = isNameValid.value == false,
                validateName = {
                    if (model?.name != name.value) {
                        // Compared against the loaded name, so leaving an unchanged name keeps its
                        // initial value. In create mode model?.name is null and never equals a
                        // String, so every focus loss validates.
                        isNameValid.value = name.value.isNotBlank()
                    }
                }
            )

            // The weighted spacer pushes the bottom buttons towards the end of the column.
            Spacer(modifier = Modifier.weight(1f))

            // The foreign flag is passed as its state holder, so the save click reads the switch
            // value current at click time.
            BottomButtons(
                model = model,
                isForeignLicensePlate = isForeignLicensePlate,
                name = name.value,
                licensePlate = licensePlate.value,
                isCreateButtonEnabled = isCreateButtonEnabled,
                onCreateVehicle = onCreateVehicle,
                onDeleteVehicle = onDeleteVehicle
            )
        }
    }
}

@Composable
private fun TopBar(onCloseScreen: () -> Unit, title: String) {
    TopNavigationBar(
        title = title,
        theme = TopNavigationBarTheme.close,
        onNavigationIconClicked = onCloseScreen
    )
}

/**
 * Plate-type switch and plate field. The field keeps the typed text uppercased; onValidateLicense
 * runs each time the field loses focus after having held it once. Without licensePlateFormat
 * (foreign plate) the field is limited to the national mask's length.
 */
@Composable
private fun LicensePlateTextField(
    isForeignLicensePlate: Boolean,
    onIsForeignLicensePlateChanged: (Boolean) -> Unit,
    licensePlate: String,
    onLicensePlateChanged: (String) -> Unit,
    licensePlateError: Boolean,
    onValidateLicense: () -> Unit,
    licensePlateFormat: Boolean
) {
    // Saveable per field, so a field that was already focused keeps validating on focus loss after
    // a configuration change.
    val hasBeenFocused = rememberSaveable { mutableStateOf(false) }
    CustomSwitch(
        title = stringResource(R.string.new_vehicle_special_plate),
        checked = isForeignLicensePlate,
        onToggle = onIsForeignLicensePlateChanged
    )
    Spacer(modifier = Modifier.height(16.dp))
    // When licensePlateFormat is true, which the caller passes as the foreign-plate switch, input
    // is limited to FOREIGN_LICENSE_PLATE_MAX_LENGTH and no placeholder shows. Otherwise the
    // length of the licence_plate_mask string is the limit and the placeholder is shown.
    TextField(
        value = licensePlate,
        onValueChange = { onLicensePlateChanged(it.uppercase()) },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { validateOnFocusLost(it, hasBeenFocused, onValidateLicense) },
        placeHolder = if (licensePlateFormat) null else stringResource(R.string.licence_plate_placeholder),
        label = stringResource(R.string.licence_plate_label),
        helperText = if (licensePlateError) stringResource(R.string.invalid_license_plate) else null,
        maxLength = if (licensePlateFormat) FOREIGN_LICENSE_PLATE_MAX_LENGTH
        else stringResource(R.string.licence_plate_mask).length,
        isError = licensePlateError
    )
}

@Composable
private fun NameTextField(
    name: String,
    onNameChanged: (String) -> Unit,
    nameError: Boolean,
    validateName: () -> Unit
) {
    // Same focus-loss validation as the plate field; the name length is not limited because
    // maxLength is Int.MAX_VALUE.
    val hasBeenFocused = rememberSaveable { mutableStateOf(false) }
    TextField(
        value = name,
        onValueChange = onNameChanged,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { validateOnFocusLost(it, hasBeenFocused, validateName) },
        placeHolder = stringResource(R.string.vehicle_name_placeholder),
        label = stringResource(R.string.vehicle_name_label),
        helperText = if (nameError) stringResource(R.string.mandatory_field) else null,
        maxLength = Int.MAX_VALUE,
        isError = nameError
    )
}

/**
 * Input limit for the plate field while the foreign-plate switch is on.
 */
private const val FOREIGN_LICENSE_PLATE_MAX_LENGTH = 20

/**
 * Full-screen replacement for the form when the vehicle failed to load: close leaves the screen
 * and the button calls onContactsClick.
 */
@Composable
private fun ErrorStateSection(
    onContactsClick: () -> Unit,
    onCloseScreen: () -> Unit
) {
    GenericStateLayout(
        modifier = Modifier.systemBarsPadding(),
        title = stringResource(id = R.string.generic_error_title),
        description = stringResource(id = R.string.generic_error_message),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onCloseScreen
        ),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(id = R.string.generic_error_button_text),
            onClick = onContactsClick
        )
    )
}

/**
 * Existing vehicles show their own name as the title; a missing model or name falls back to the
 * new-vehicle title.
 */
@Composable
private fun getPageTitle(title: String?) =
    title ?: stringResource(id = R.string.new_vehicle_title)

/**
 * Shared focus handler. The flag stops a focus callback for a never-focused field from validating
 * it, and after the first focus every focus loss validates. Trace: focus gained gives hasFocus
 * true, so the flag is set, and isFocused true, so no call; focus lost gives isFocused false with
 * the flag set, so onValidate runs.
 */
internal fun validateOnFocusLost(
    focusState: FocusState,
    performedInitialFocus: MutableState<Boolean>,
    onValidate: () -> Unit
) {
    // hasFocus also covers a focused child, so focus on an inner element still marks the field as
    // touched.
    if (focusState.hasFocus) {
        performedInitialFocus.value = true
    }

    // Only this node losing focus triggers validation; the flag is never reset, so every later
    // loss validates too.
    if (performedInitialFocus.value && !focusState.isFocused) {
        onValidate()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomButtons(
    model: VehicleDetailsModel?,
    isForeignLicensePlate: MutableState<Boolean>,
    name: String,
    licensePlate: String,
    isCreateButtonEnabled: Boolean,
    onCreateVehicle: (String, String, Boolean) -> Unit,
    onDeleteVehicle: (Long) -> Unit
) {
    // Showing and hiding the sheet are suspend calls, so the button and sheet callbacks launch
    // them in this scope.
    val scope = rememberCoroutineScope()
    val sheetState: SheetState = rememberModalBottomSheetState()
    // Save requires both fields valid, a non-blank name and a name different from the loaded one.
    // Example: loaded name "Car" with name still "Car" gives false, while a new vehicle's null
    // name never equals the text, so only validity matters there.
    val isNameModified = model?.name != name && isCreateButtonEnabled && name.isNotBlank()

    // The confirmation sheet is driven by sheetState. Confirm deletes by the loaded id and then
    // hides the sheet; with no model the delete call is skipped and the sheet is only hidden.
    ActionBottomSheet(
        sheetState = sheetState,
        message = stringResource(id = R.string.delete_vehicle_message),
        confirmIcon = TalreZoTheme.icons.trash.size24,
        confirmText = stringResource(id = R.string.eliminate_vehicle_button),
        dismissIcon = TalreZoTheme.icons.close.size24,
        dismissText = stringResource(id = R.string.button_cancel),
        onConfirm = {
            model?.id?.let(onDeleteVehicle)
            scope.launch {
                sheetState.hide()
            }
        },
        onCancel = {
            scope.launch {
                sheetState.hide()
            }
        }
    )

    Box(
        modifier = Modifier
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(TalreZoTheme.paddingDimensions.default),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
            verticalAlignment = Alignment.Top
        ) {
            // The delete button appears only when a vehicle was loaded; it takes half the row
            // through its weight.
            if (model?.id != null) {
                CustomButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        scope.launch {
                            sheetState.show()
                        }
                    },
                    text = stringResource(id = R.string.eliminate_vehicle_button),
                    textColor = TalreZoTheme.colorScheme.contentRed300Color,
                    theme = ButtonTheme.outlinedM.copy(
                        border = BorderStroke(
                            width = TalreZoTheme.borderDimensions.borderS,
                            color = TalreZoTheme.colorScheme.contentRed300Color
                        )
                    )
                )
            }

            // Sends the plate and name trimmed of surrounding whitespace together with the current
            // switch value; the screen decides between create and update.
            CustomButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    onCreateVehicle(
                        licensePlate.trim(),
                        name.trim(),
                        isForeignLicensePlate.value
                    )
                },
                text = stringResource(id = R.string.save_vehicle_button),
                enabled = isNameModified,
                theme = ButtonTheme.filledM,
            )
        }
    }
}

/**
 * Preview of the form in create mode: no model, and every plate validates as true.
 */
@PreviewLightDark
@Composable
private fun VehicleListScreenContentPreview() {
    TalreZoTheme {
        VehicleInformationFormContent(
            onValidateLicensePlate = { _, _ -> true },
            onCreateVehicle = { _, _, _ -> },
            onDeleteVehicle = {},
            onCloseScreen = {}
        )
    }
}

/**
 * Timber tag for the state log in VehicleInformationFormScreen.
 */
private const val SCREEN_TAG = "VehicleInformationFormScreen"
