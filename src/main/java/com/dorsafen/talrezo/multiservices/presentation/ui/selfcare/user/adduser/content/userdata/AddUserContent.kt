/*
 * Shows the add-user flow and keeps its edits as local Compose state: user data, parking config
 * and electric config are each seeded once from the parameters and then changed only by the
 * screens below. Each recomposition reruns the validators on the current state, and the result
 * enables or disables the Continue button. Which screen is shown is picked from currentContent.
 * The form screen writes name and email straight into a shared MutableState, while the parking,
 * electric, vehicle and tariff screens replace their whole config through update lambdas. The form
 * state stays while AddUserContent remains in composition, so values entered on one screen are
 * still there after moving to another.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.content.userdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.common.SingleBorderedButton
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserViewType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.DigitalServicesSection
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.TopBarContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserAuthorizedVehiclesContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserElectricContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserParkingContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserTariffContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserDigitalService
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
fun AddUserContent(
    modifier: Modifier,
    currentContent: AddUserViewType,
    userData: UserData,
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    onValidateName: (String) -> Boolean,
    onValidateEmail: (String) -> Boolean,
    onValidateServiceActivated: (UserTransactionPeriod) -> Boolean,
    onValidateLicensePlace: (String, Boolean) -> Boolean,
    onNavigateDigitalService: (UserDigitalService) -> Unit,
    onNavigateAuthorizedVehicles: () -> Unit,
    onNavigateTariff: () -> Unit,
    onContinueClick: (
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig
    ) -> Unit,
    onElectricTermsClick: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Kept as a MutableState rather than a delegated var because it is passed down to
    // AddUserFormContent and DataSection, which write name and email into it directly. Since
    // remember has no keys, a new userData argument on later recompositions does not reset this
    // state.
    val userDataFormState = remember { mutableStateOf(userData) }
    // Like userData, these are seeded only on first composition; afterwards only the update
    // lambdas in the branches below replace them.
    var parkingConfigFormState by remember { mutableStateOf(parkingConfig) }
    var electricConfigFormState by remember { mutableStateOf(electricConfig) }

    // Both validators always run (non-short-circuit)
    val userDataValid = onValidateName(userDataFormState.value.name) and
            onValidateEmail(userDataFormState.value.email)

    // Both configs are checked with the same period validator, and `or` on Booleans also evaluates
    // both sides.
    val parkingValid = onValidateServiceActivated(parkingConfigFormState.transactionsPeriod)
    val electricValid = onValidateServiceActivated(electricConfigFormState.transactionsPeriod)
    // At least one service must pass. For example, a parking period that passes and an electric
    // period that fails give true.
    val serviceSelected = electricValid or parkingValid

    // For example, if the name and email are valid but neither service period passes, this is
    // false and Continue stays disabled.
    val isUserDataFormValid = userDataValid and serviceSelected

    // INVOICING and ADD_USER both render the main form. Any other view type not listed here
    // renders nothing.
    when (currentContent) {
        AddUserViewType.INVOICING,
        AddUserViewType.ADD_USER -> {
            // Only the parking and electric snapshots are passed in, so the form can display them
            // but not change them.
            AddUserFormContent(
                modifier = modifier,
                userData = userDataFormState,
                parkingConfig = parkingConfigFormState,
                electricConfig = electricConfigFormState,
                isUserDataFormValid = isUserDataFormValid,
                onValidateName = onValidateName,
                onNavigateDigitalService = onNavigateDigitalService,
                onContinueClick = onContinueClick,
                onCloseClick = onCloseClick
            )
        }

        // Each change replaces the whole parking config. The new value feeds back into
        // parkingValid on the next recomposition.
        AddUserViewType.PARKING -> {
            UserParkingContent(
                parkingConfig = parkingConfigFormState,
                onUpdateParkingConfig = { parkingConfigFormState = it },
                onAuthorizedVehiclesClick = onNavigateAuthorizedVehicles,
                onBackClick = onBackClick
            )
        }

        // Each change replaces the whole electric config, which also updates electricValid.
        AddUserViewType.ELECTRIC -> {
            UserElectricContent(
                electricConfig = electricConfigFormState,
                onUpdateElectricConfig = { electricConfigFormState = it },
                onTariffClick = onNavigateTariff,
                onBackClick = onBackClick
            )
        }

        // Vehicle edits are stored inside the parking config through copy. A new config value is
        // assigned on every change, so Compose sees the state change and recomposes. A save adds
        // the plate with +, and a removal drops it with -.
        AddUserViewType.AUTHORIZED_VEHICLES -> {
            UserAuthorizedVehiclesContent(
                vehicleAuthorizationType = parkingConfigFormState.vehicleAuthorizationType,
                authorizedVehiclesList = parkingConfigFormState.authorizedVehicles,
                onVehicleAuthorizationTypeSelected = {
                    parkingConfigFormState = parkingConfigFormState.copy(
                        vehicleAuthorizationType = it
                    )
                },
                onLicensePlateValidate = onValidateLicensePlace,
                onSaveLicensePlateClick = {
                    parkingConfigFormState = parkingConfigFormState.copy(
                        authorizedVehicles = parkingConfigFormState.authorizedVehicles + it
                    )
                },
                onRemoveLicensePlateClick = {
                    parkingConfigFormState = parkingConfigFormState.copy(
                        authorizedVehicles = parkingConfigFormState.authorizedVehicles - it
                    )
                },
                onBackClick = onBackClick
            )
        }

        // The chosen tariff is written into the electric config. Other electric settings are kept
        // by copy.
        AddUserViewType.TARIFF -> {
            UserTariffContent(
                tariffType = electricConfigFormState.tariffType,
                onTariffTypeSelected = {
                    electricConfigFormState = electricConfigFormState.copy(
                        tariffType = it
                    )
                },
                onElectricTermsClick = onElectricTermsClick,
                onBackClick = onBackClick
            )
        }

        else -> Unit
    }
}

/**
 * Scaffold layout of the main form, with a close top bar, a scrollable body and a Continue bottom
 * bar.
 */
@Composable
private fun AddUserFormContent(
    modifier: Modifier,
    userData: MutableState<UserData>,
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    isUserDataFormValid: Boolean,
    onValidateName: (String) -> Boolean,
    onNavigateDigitalService: (UserDigitalService) -> Unit,
    onContinueClick: (
        userData: UserData,
        parkingConfig: UserParkingConfig,
        electricConfig: UserElectricConfig
    ) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The Continue handler reads userData.value when it is clicked, so it sends the latest typed
    // name and email. The two configs are the values captured in this composition.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(id = R.string.add_user_top_bar_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseClick
            )
        },
        bottomBar = {
            SingleBorderedButton(
                text = stringResource(id = R.string.add_user_continue_button),
                enabled = isUserDataFormValid,
                onClick = { onContinueClick(userData.value, parkingConfig, electricConfig) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // Receives the MutableState itself so typing updates the parent's form state and
            // reruns validation there.
            DataSection(
                userData = userData,
                onValidateName = onValidateName
            )
            // Shows the current parking and electric configs. Selecting a service is passed up to
            // onNavigateDigitalService, which leaves the change of screen to the caller.
            DigitalServicesSection(
                parkingConfig = parkingConfig,
                electricConfig = electricConfig,
                onNavigateDigitalService = onNavigateDigitalService
            )
        }
    }
}

/**
 * Name and email inputs that edit the shared UserData state. Only the name field shows an error,
 * and it gates that error on whether the user has typed.
 */
@Composable
internal fun DataSection(
    userData: MutableState<UserData>,
    onValidateName: (String) -> Boolean,
) {
    // Used by the keyboard actions: Next moves focus down from name to email, and Done on email
    // clears focus.
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps the touched flag across configuration changes, unlike the parent's
    // form state, which uses plain remember.
    var nameTouched by rememberSaveable { mutableStateOf(false) }

    val isEmptyName = userData.value.name.isBlank()
    // An error shows only after an edit, when the validator rejects the name and the name is not
    // blank. For example, touched with "x" rejected gives an error, but touched with "   " gives
    // none. The validators in AddUserContent still decide whether Continue is enabled.
    val nameError = nameTouched && !onValidateName(userData.value.name) && !isEmptyName

    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            top = TalreZoTheme.spacingDimensions.spacingLevel08,
            end = TalreZoTheme.paddingDimensions.default,
            bottom = TalreZoTheme.spacingDimensions.spacingLevel07
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.add_user_data_title),
            style = TalreZoTheme.typography.titleSmall
        )
        Text(
            text = stringResource(id = R.string.add_user_data_description),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
        VerticalSpacer07()

        // Each edit copies UserData with the new name and marks the field touched, so the error
        // check starts after the first keystroke.
        TextField(
            value = userData.value.name,
            onValueChange = {
                userData.value = userData.value.copy(name = it)
                nameTouched = true
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.add_user_name_label),
            helperText = if (nameError) {
                // Shown only while nameError is true.
                stringResource(id = R.string.user_name_error_helper_text)
            } else {
                // A null helper text shows no helper line.
                null
            },
            maxLength = Int.MAX_VALUE,
            isError = nameError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            )
        )
        // The email field has no error state, and its helper text is always shown. Email validity
        // only affects the Continue button through onValidateEmail in AddUserContent.
        TextField(
            value = userData.value.email,
            onValueChange = {
                userData.value = userData.value.copy(email = it)
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.add_user_email_label),
            helperText = stringResource(id = R.string.add_user_email_helper_text),
            maxLength = Int.MAX_VALUE,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )
    }
}
