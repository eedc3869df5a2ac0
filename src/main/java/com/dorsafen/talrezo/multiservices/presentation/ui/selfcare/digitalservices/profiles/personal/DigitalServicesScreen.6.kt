package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField

// Lays out the name text field and the confirmation button of the profile edit form.
@Composable
private fun ProfileEditContent(validator: Validator, onSave: (String) -> Unit, onValueChange: (String) -> Unit) {

    // One focus manager serves both the keyboard's Done action and the confirm button, so either
    // one drops focus from the field.
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width the button leaves, so the button keeps its
        // natural size at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel08),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // maxLength is Int.MAX_VALUE, so the field never cuts input and any length rule is
            // left to the validator. The clear icon sends "" through onValueChange, so the
            // validator judges the empty value too.
            TextField(
                value = validator.validatorValue,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.digital_services_name_label),
                maxLength = Int.MAX_VALUE,
                trailIcon = TalreZoTheme.icons.clear.size20,
                trailIconClick = { onValueChange("") },
                isError = !validator.isValid(),
                errorMessage = if (validator.isValid()) {
                    null
                } else {
                    // errorMessageId is only resolved while the value is invalid.
                    stringResource(validator.errorMessageId)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                textFieldColors = DefaultTextFieldStyles.outline.copy(
                    trailIconColor = Color.Unspecified
                )
            )
        }

        // Saving is only possible while the value is valid. Focus is cleared before onSave gets
        // the validator's current value.
        CustomButton(
            text = stringResource(R.string.digital_services_confirmation_label),
            buttonTheme = ButtonTheme.noBackgroundPrimaryM,
            onClick = {
                focusManager.clearFocus()
                onSave(validator.validatorValue)
            },
            enabled = validator.isValid()
        )
    }
}
