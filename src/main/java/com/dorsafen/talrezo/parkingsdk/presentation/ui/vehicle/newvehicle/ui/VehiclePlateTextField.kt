/*
 * Shows a license plate input that uppercases each edit, masks domestic plates, and writes the raw
 * text, the masked text and the validity into state owned by the caller. Both each edit and each
 * focus change call onLicensePlateValidate and overwrite validLicensePlate. Two local flags, one
 * set on edit and one on focus loss, drive the error state and helper text. A key-based effect
 * clears both flags once validLicensePlate turns true. Focus is requested on first composition and
 * whenever itemToEdit changes.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

/**
 * Length cap for foreign plates, which are shown with no mask.
 */
private const val FOREIGN_LICENSE_PLATE_MAX_LENGTH = 20
@Composable
internal fun VehiclePlateTextField(
    isForeignLicensePlate: MutableState<Boolean>,
    licensePlate: MutableState<String>,
    transformedLicensePlate: MutableState<String>,
    validLicensePlate: MutableState<Boolean?>,
    itemToEdit: String?,
    onLicensePlateValidate: (String, Boolean) -> Boolean
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    val invalidLicensePlateOnTextChanged = rememberSaveable { mutableStateOf(false) }
    val invalidLicensePlateOnFocusLoss = rememberSaveable { mutableStateOf(false) }
    val isFieldFocused = rememberSaveable { mutableStateOf(false) }

    // Stays at Int.MAX_VALUE when an existing item is edited, so the text is uncapped and the
    // length-based check inside onValueChange can in practice never match.
    var licensePlateMaxLength = Int.MAX_VALUE
    var licensePlatePlaceholder: String? = null
    val licensePlateVisualTransformation: VisualTransformation
    // A null itemToEdit means a new plate is being entered, so the domestic or foreign formatting
    // rules apply; otherwise the value is shown as typed.
    if (itemToEdit == null) {
        if (!isForeignLicensePlate.value) {
            val licensePlateFormat = stringResource(id = R.string.licence_plate_mask)
            licensePlateVisualTransformation = MaskVisualTransformation(licensePlateFormat)
            // The cap is the number of '#' slots in the mask, not the mask's full length. For
            // example, a mask like "##-###-##" would give 7 raw characters, with the separators
            // added only for display.
            licensePlateMaxLength = licensePlateFormat.count {
                it == '#'
            }
            licensePlatePlaceholder = stringResource(R.string.licence_plate_placeholder)
        } else {
            licensePlateMaxLength = FOREIGN_LICENSE_PLATE_MAX_LENGTH
            licensePlateVisualTransformation = VisualTransformation.None
        }
    } else {
        licensePlateVisualTransformation = VisualTransformation.None
    }

    // Either flag alone puts the field into error, so an error raised while typing persists after
    // focus loss and the reverse.
    val licensePlateHasError = invalidLicensePlateOnFocusLoss.value || invalidLicensePlateOnTextChanged.value

    TextField(
        value = licensePlate.value,
        onValueChange = { text ->
            val uppercaseLicensePlate = text.uppercase()
            val maskedLicensePlate: String =
                licensePlateVisualTransformation.filter(
                    AnnotatedString(uppercaseLicensePlate)
                ).text.text

            val shouldValidate = uppercaseLicensePlate.length == licensePlateMaxLength

            val licensePlateIsValid = onLicensePlateValidate(maskedLicensePlate, isForeignLicensePlate.value)

            invalidLicensePlateOnTextChanged.value = uppercaseLicensePlate.isEmpty() ||
                (!licensePlateIsValid && shouldValidate)

            licensePlate.value = uppercaseLicensePlate
            transformedLicensePlate.value = maskedLicensePlate
            validLicensePlate.value = licensePlateIsValid
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusable()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFieldFocused.value = focusState.isFocused
                // This validates the stored masked text, not the raw text, and it runs on focus
                // gain as well as focus loss.
                val isValid = onLicensePlateValidate(
                    transformedLicensePlate.value,
                    isForeignLicensePlate.value
                )
                // The focus-loss flag is only updated when focus leaves the field, and an empty
                // field is not flagged here.
                if (!isFieldFocused.value) {
                    invalidLicensePlateOnFocusLoss.value =
                        !isValid && licensePlate.value.isNotEmpty()
                }

                // Validity is rewritten on every focus change, so a later focus event can override
                // the result computed during the last edit.
                validLicensePlate.value = isValid
            },
        placeHolder = licensePlatePlaceholder,
        label = stringResource(R.string.licence_plate_label),
        helperText = if (licensePlateHasError && licensePlate.value.isEmpty()) {
            // The empty-text case comes from onValueChange, which raises the edit flag whenever
            // the text becomes empty.
            stringResource(R.string.mandatory_field)
        } else if (licensePlateHasError) {
            stringResource(R.string.invalid_license_plate)
        } else {
            null
        },
        maxLength = licensePlateMaxLength,
        visualTransformation = licensePlateVisualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        isError = licensePlateHasError
    )

    // The effect is keyed on the validity value, so it reruns each time validity changes. Only a
    // true result clears the errors; false or null leaves the flags as they are.
    LaunchedEffect(validLicensePlate.value) {
        if (validLicensePlate.value == true) {
            invalidLicensePlateOnFocusLoss.value = false
            invalidLicensePlateOnTextChanged.value = false
        }
    }
    // Keying on itemToEdit moves focus into the field on first display and again whenever a
    // different item is loaded.
    LaunchedEffect(itemToEdit) {
        focusRequester.requestFocus()
    }
}
