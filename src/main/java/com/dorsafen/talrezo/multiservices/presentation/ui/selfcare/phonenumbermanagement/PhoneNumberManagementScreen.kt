/*
 * A Compose screen for editing the account phone number, driven by the UI state flow of
 * PhoneNumberManagementViewModel. Each emission is unpacked into six values through the private
 * Tuple. Those values pick one of three views: a generic error layout, a full-screen loader while
 * initializing, or a Scaffold holding the editable field and a Save button. The field sends its
 * text to model::validatePhoneNumber when it loses focus, when it is cleared, or when a number is
 * picked in the bottom sheet. Save calls model::requestPhoneNumberChange and is enabled only while
 * the state says the number is valid. Two state flags fire side effects: isSuccess triggers
 * onPhoneNumberChanged, and showSnackBarError shows an error snackbar.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldXL
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryInformative
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.AccessibleLoader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.CustomRadioButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme.defaultStyle
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fallback text when the state has no phone number yet, and the value written into the field when
 * the clear icon is tapped.
 */
private const val EMPTY_VALUE = ""

/**
 * Timber tag for the state log written on every recomposition of the screen.
 */
private const val SCREEN_TAG = "PhoneNumberManagement"

@Composable
fun PhoneNumberManagementScreen(
    model: PhoneNumberManagementViewModel = hiltViewModel(),
    onContactsClick: (String, String) -> Unit,
    onPhoneNumberChanged: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen on every new value the flow emits.
    val uiState by model.phoneNumberManagementUiStateFlow.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // Remembered so the same host state survives recompositions; it is shared by the snackbar
    // LaunchedEffect, which posts to it, and by CustomSnackBar, which renders it.
    val snackBarState = remember {
        SnackbarHostState()
    }

    // uiState is a delegated property, and Kotlin cannot smart-cast delegated properties, so it is
    // copied to a local val before the type check below.
    val immutableState = uiState

    // Destructuring uses Tuple's component1..component6 in declaration order, so the six names
    // here must stay in the same order as the Tuple constructor arguments. The when has a single
    // Data branch, which is what makes it exhaustive as an expression.
    val (phoneNumber, isPhoneNumberValid, phoneNumbersAssociated, initializing, loading, hasError) = when (immutableState) {
        is PhoneNumberManagementUiState.Data -> {
            // The tuple is built first and returned only at the end of the branch, so the two
            // effects below are registered on every composition in between.
            val tuple = Tuple(
                immutableState.phoneNumber,
                immutableState.isPhoneNumberValid,
                immutableState.phoneNumbersAssociated,
                immutableState.isInitializing,
                immutableState.isLoading,
                immutableState.error != null
            )

            // Keyed on isSuccess, so the effect restarts only when the flag changes. A
            // false-to-true change calls onPhoneNumberChanged once; further emissions that keep it
            // true do not call it again.
            LaunchedEffect(immutableState.isSuccess) {
                if (immutableState.isSuccess) {
                    onPhoneNumberChanged()
                }
            }

            // Read here because stringResource is composable and cannot be called inside the
            // effect's coroutine.
            val errorMessage = stringResource(id = R.string.generic_snack_bar_error_message)

            // showSnackbar suspends until the snackbar is dismissed. Because the effect is keyed
            // on the flag, changing the flag cancels the running coroutine.
            LaunchedEffect(immutableState.showSnackBarError) {
                if (immutableState.showSnackBarError) {
                    snackBarState.showSnackbar(
                        message = errorMessage,
                        withDismissAction = true
                    )
                }
            }

            tuple
        }
    }

    // The error check comes first, so an error hides both the initializing loader and the form,
    // even while initializing or loading are true.
    if (hasError) {
        val errorButtonText = stringResource(id = R.string.generic_error_button_text)
        // The button text and this endpoint string are both passed to onContactsClick when the
        // error button is tapped.
        val contactsEndpoint = stringResource(id = R.string.contacts_endpoint)

        GenericStateLayout(
            modifier = Modifier
                .fillMaxHeight(),
            title = stringResource(id = R.string.generic_error_message),
            description = stringResource(id = R.string.generic_error_description),
            image = ImageVector.vectorResource(
                id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error
            ),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = onClose
            ),
            buttonConfiguration = ButtonConfiguration(
                text = errorButtonText,
                onClick = {
                    onContactsClick(
                        errorButtonText,
                        contactsEndpoint
                    )
                }
            )
        )
    } else if (initializing) {
        // While initializing there is no form at all, only the centered loader.
        PhoneNumberManagementInitializing()
    } else {
        // The content, loader and snackbar below are only composed when there is no error and
        // initialization has finished.
        Scaffold(
            modifier = Modifier
                .background(TalreZoTheme.colorScheme.background),
            topBar = {
                TopNavigationBar(
                    modifier = Modifier.greenLightBackground(),
                    title = stringResource(id = R.string.account_details_phone),
                    theme = TopNavigationBarTheme.back,
                    onNavigationIconClicked = onClose
                )
            },
            bottomBar = {
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    text = stringResource(R.string.button_save),
                    onClick = model::requestPhoneNumberChange,
                    theme = ButtonTheme.filledM,
                    enabled = isPhoneNumberValid
                )
            }
        ) { paddingValue ->
            PhoneNumberManagementContent(
                modifier = Modifier.padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = paddingValue.calculateTopPadding() + TalreZoTheme.spacingDimensions.spacingLevel06,
                    end = TalreZoTheme.paddingDimensions.default
                ),
                phoneNumber = phoneNumber,
                isPhoneNumberValid = isPhoneNumberValid,
                phoneNumbersAssociated = phoneNumbersAssociated,
                onPhoneNumberChanged = model::validatePhoneNumber
            )
        }

        // Shown on top of the form, which stays composed while a request is in progress, instead
        // of replacing it.
        if (loading) {
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                content = {
                    AccessibleLoader(
                        title = stringResource(R.string.generic_loading_message)
                    )
                }
            )
        }

        // The full-size Box lets the snackbar be aligned to the bottom center independently of the
        // Scaffold's slots.
        Box(modifier = Modifier.fillMaxSize()) {
            CustomSnackBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                hostState = snackBarState,
                theme = CustomSnackBarTheme.error
            )
        }
    }
}

@Composable
private fun PhoneNumberManagementInitializing() {
    // Unlike the loading overlay, this loader is given a transparent color, because it is the only
    // content on screen.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent,
        alignment = Alignment.Center,
        content = {
            AccessibleLoader(title = stringResource(R.string.generic_loading_message))
        }
    )
}

/**
 * The opt-in is needed for rememberModalBottomSheetState and SheetState used further down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneNumberManagementContent(
    modifier: Modifier = Modifier,
    phoneNumber: String?,
    isPhoneNumberValid: Boolean,
    phoneNumbersAssociated: List<String>,
    onPhoneNumberChanged: (String) -> Unit
) {
    // Used by the Done action to clear focus. Losing focus is what sends the text off for
    // validation.
    val focusManager = LocalFocusManager.current
    // The mask drives both the display format and the length limit. For example, a mask with nine
    // '#' characters caps input at nine characters.
    val phoneNumberMask = stringResource(id = R.string.phone_number_management_number_mask)

    // A null number from the state becomes an empty field.
    val initialPhoneNumber = phoneNumber ?: EMPTY_VALUE

    // The first focus event is delivered on composition and is ignored
    var skipNextFocus by rememberSaveable {
        mutableStateOf(true)
    }

    // Controls whether validation errors are shown. It is reset on every keystroke so errors hide
    // while typing, and set again on blur or clear.
    var isTouched by rememberSaveable {
        mutableStateOf(false)
    }

    // A null phoneNumber means no value has been validated yet, so an invalid flag alone shows no
    // error.
    val isError = isPhoneNumberValid.not() && phoneNumber != null

    // Keyed on initialPhoneNumber, so a new number arriving from the state replaces the local
    // text. Otherwise the typed text survives recomposition and configuration changes.
    var text by rememberSaveable(initialPhoneNumber) {
        mutableStateOf(initialPhoneNumber)
    }

    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Alert(
            theme = AlertTheme.secondaryInformative.copy(
                messageStyle = TalreZoTheme.typography.textRegularS
            ),
            description = stringResource(R.string.phone_number_management_alert_text)
        )

        VerticalSpacer07()

        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    if (skipNextFocus)  {
                        // Consumes only the first focus callback; every later callback goes to the
                        // else branch.
                        skipNextFocus = false
                    } else {
                        // Only the focus-lost transition validates, so gaining focus sends nothing
                        // to the model.
                        if (focusState.isFocused.not()) {
                            isTouched = true
                            // Sends the current local text, which may differ from the state's
                            // number until the model validates it.
                            onPhoneNumberChanged(text)
                        }
                    }
                },
            value = text,
            onValueChange = {
                text = it
                isTouched = false
            },
            label = stringResource(id = R.string.account_details_phone),
            trailingIcon = text.isNotEmpty().let {
                // The clear icon appears only when the field has text; null hides it.
                if (it) TalreZoTheme.icons.clear.size20 else null
            },
            trailingIconAction = {
                text = EMPTY_VALUE
                isTouched = true
                onPhoneNumberChanged(text)
            },
            helperText = when {
                // An empty field gets the mandatory-field message; any other invalid text gets the
                // format message. takeIf returns null, meaning no helper text, unless the field is
                // both in error and touched.
                text.isEmpty() -> stringResource(R.string.generic_error_mandatory_field)
                else -> stringResource(R.string.account_details_phone_number_error_message)
            }.takeIf { isError && isTouched },
            isError = isError && isTouched,
            maxLength = phoneNumberMask.count { it == '#' },
            visualTransformation = MaskVisualTransformation(phoneNumberMask),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            theme = DefaultTextFieldStyles.outline.copy(
                focusBorderColor = Color.Unspecified
            )
        )

        // The picker button and sheet exist only when there are associated numbers. Their scope
        // and sheet state are remembered inside this branch, so they are recreated if the list
        // empties and refills.
        if (phoneNumbersAssociated.isNotEmpty()) {
            val scope = rememberCoroutineScope()

            val choosePhoneNumberBottomSheetState = rememberModalBottomSheetState()

            CustomButton(
                text = stringResource(R.string.phone_number_management_select_an_existing_number),
                startIcon = TalreZoTheme.icons.phone.size16,
                onClick = {
                    scope.launch {
                        // show() is a suspend function, so it runs in the remembered coroutine
                        // scope rather than directly in the click handler.
                        choosePhoneNumberBottomSheetState.show()
                    }
                },
                theme = ButtonTheme.noBackgroundPrimaryS
            )

            // The radio selection follows the number from the state, not the local text, so
            // unsaved edits do not move the checked option.
            ChoosePhoneNumberBottomSheet(
                scope = scope,
                choosePhoneNumberBottomSheetState = choosePhoneNumberBottomSheetState,
                phoneNumbersAssociated = phoneNumbersAssociated,
                selectedPhoneNumber = initialPhoneNumber,
                onPhoneNumberSelected = {
                    onPhoneNumberChanged(it)
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChoosePhoneNumberBottomSheet(
    scope: CoroutineScope,
    choosePhoneNumberBottomSheetState: SheetState,
    phoneNumbersAssociated: List<String>,
    selectedPhoneNumber: String?,
    onPhoneNumberSelected: (String) -> Unit
) {
    // Modal sheet bound to the caller's sheet state; the same scope is passed on so the sheet can
    // be hidden from the selection callback.
    CustomBottomSheet.modal(
        scope = scope,
        sheetState = choosePhoneNumberBottomSheetState,
    ) {
        // On selection the number is first forwarded to the caller, and then hiding is launched in
        // the scope because hide() suspends.
        ChoosePhoneNumberBottomSheetContent(
            phoneNumbersAssociated = phoneNumbersAssociated,
            selectedPhoneNumber = selectedPhoneNumber,
            onPhoneNumberSelected = {
                onPhoneNumberSelected(it)
                scope.launch {
                    choosePhoneNumberBottomSheetState.hide()
                }
            }
        )
    }
}

@Composable
fun ChoosePhoneNumberBottomSheetContent(
    phoneNumbersAssociated: List<String>,
    selectedPhoneNumber: String?,
    onPhoneNumberSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.phone_number_management_select_the_number),
            style = TalreZoTheme.typography.textSemiBoldXL,
            textAlign = TextAlign.Center
        )

        Column(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel07,
                end = TalreZoTheme.paddingDimensions.default,
            )
        ) {
            // One option per list entry in list order, each followed by a spacer, including after
            // the last one.
            phoneNumbersAssociated.forEach { phoneNumber ->
                PhoneNumberOption(
                    phoneNumber = phoneNumber,
                    selectedPhoneNumber = selectedPhoneNumber,
                    onPhoneNumberSelected = onPhoneNumberSelected
                )

                VerticalSpacer09()
            }
        }
    }
}

@Composable
fun PhoneNumberOption(
    phoneNumber: String,
    selectedPhoneNumber: String?,
    onPhoneNumberSelected: (String) -> Unit
) {
    // Selection is plain string equality, so duplicate entries matching the selected number would
    // all appear checked.
    CustomRadioButton(
        modifier = Modifier
            .fillMaxWidth(),
        label = phoneNumber,
        selected = phoneNumber == selectedPhoneNumber,
        onSelect = {
            onPhoneNumberSelected(phoneNumber)
        },
        theme = CustomRadioButtonTheme.defaultStyle.copy(
            labelLeadingIconTint = TalreZoTheme.colorScheme.contentYellow200Color
        )
    )
}

@Preview
@Composable
private fun PhoneNumberManagementContentPreview() {
    // Preview data: the first entry equals the preview's phoneNumber, so that option renders as
    // selected.
    val phoneNumbersAssociated = listOf(
        "900000001", "900000002", "900000003"
    )

    TalreZoTheme {
        Surface {
            PhoneNumberManagementContent(
                phoneNumber = "900000001",
                isPhoneNumberValid = true,
                phoneNumbersAssociated = phoneNumbersAssociated,
                onPhoneNumberChanged = {}
            )
        }
    }
}


/**
 * Generic six-value holder whose data-class componentN functions allow the six-name destructuring
 * in PhoneNumberManagementScreen; field order defines the destructuring order.
 */
private data class Tuple<T1, T2, T3, T4, T5, T6>(
    val first: T1,
    val second: T2,
    val third: T3,
    val fourth: T4,
    val fifth: T5,
    val sixth: T6
)
