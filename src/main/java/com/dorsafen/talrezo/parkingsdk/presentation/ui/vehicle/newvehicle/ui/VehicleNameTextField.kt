/*
 * Shows a single-line text field for the vehicle name and keeps a validity flag beside it, where
 * valid means non-empty. The flag is recomputed on every edit, and again through
 * validateOnFocusLost when focus changes, with a saved hasBeenFocused flag passed along. The error
 * state shows only while the flag is false. Pressing Done clears focus, which sends the field
 * through that same focus path.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.validateOnFocusLost
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

@Composable
internal fun VehicleNameTextField(vehicleName: MutableState<String>, validVehicleName: MutableState<Boolean>) {
    val focusManager = LocalFocusManager.current
    // rememberSaveable keeps this flag's value when the screen is recreated, not only across
    // recompositions.
    val hasBeenFocused = rememberSaveable { mutableStateOf(false) }
    // Typing "A" sets the flag true, and deleting back to "" sets it false, which turns isError
    // on. A maxLength of Int.MAX_VALUE puts no length limit on this field.
    TextField(
        value = vehicleName.value,
        onValueChange = {
            vehicleName.value = it
            validVehicleName.value = vehicleName.value.isNotEmpty()
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusable()
            .onFocusChanged { focusState: FocusState ->
                // Validate the name once the field loses focus
                validateOnFocusLost(focusState, hasBeenFocused) {
                    // The current state value is read when this block runs, so a field that is
                    // left empty sets the flag false and shows the error.
                    validVehicleName.value = vehicleName.value.isNotEmpty()
                }
            },
        placeHolder = stringResource(R.string.vehicle_name_placeholder),
        label = stringResource(R.string.vehicle_name_label),
        maxLength = Int.MAX_VALUE,
        isError = validVehicleName.value == false,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        singleLine = true
    )
}
