/*
 * Shows a bottom-sheet form for entering one license plate: a switch picks between a masked plate
 * format and free text, a text field collects the plate, and a button saves it. Every edit is
 * uppercased, passed through the current visual transformation and handed to
 * onLicensePlateValidate, whose result drives both the field's error state and whether the save
 * button is enabled. On save, the filtered plate and the switch value go to
 * onSaveLicensePlateClick as a LicensePlate, and the sheet is then hidden in the given coroutine
 * scope.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller supplies validation and saving; onLicensePlateValidate receives the filtered plate
 * text plus the switch flag and returns whether the plate may be saved.
 */
@Composable
fun AddVehicleSheetContent(
    onSaveLicensePlateClick: (
        LicensePlate
    ) -> Unit,
    scope: CoroutineScope,
    addVehicleBottomSheetState: SheetState,
    onLicensePlateValidate: (String, Boolean) -> Boolean
) {
    Column(
        modifier = Modifier
            .heightIn(min = 200.dp)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read here so the keyboard Done action can drop focus and close the keyboard.
        val focusManager = LocalFocusManager.current

        // Not remembered, so it is reset to None on every recomposition and replaced by the mask
        // transformation below only while the switch is off; the text field and onValueChange
        // therefore use the transformation of the mode chosen in that composition.
        var visualTransformation: VisualTransformation = VisualTransformation.None
            // Switch state: true selects free-form entry and false selects the masked format; it
            // is remembered so it survives recomposition.
            var isLicensePlateNotPt by remember {
                mutableStateOf(false)
            }

            var isLicensePlateValid by remember {
                mutableStateOf(false)
            }

            // Raw uppercased text shown in the field.
            var licensePlate by remember { mutableStateOf("") }
            // Text after the visual transformation; this is the text that gets validated and
            // saved.
            var licensePlateFiltered by remember { mutableStateOf("") }

            Text(
                text = stringResource(
                    com.dorsafen.talrezo.multiservices.presentation.R.string.user_parking_config_authorized_vehicles_add_license_plate_label
                ),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.titleSmall
            )

            com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch(
                modifier = Modifier
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                title = stringResource(
                    com.dorsafen.talrezo.multiservices.presentation.R.string.user_parking_config_authorized_vehicles_license_plate_not_pt_label
                ),
                checked = isLicensePlateNotPt,
                onToggle = {
                    isLicensePlateNotPt = it
                }
            )

            // Each branch assigns both vals exactly once, so both are initialised before the text
            // field reads them.
            val licensePlateMaxLength: Int
            val licensePlatePlaceholder: String?

            if (isLicensePlateNotPt) {
                // Free-form plates get a fixed 20-character cap and no placeholder hint.
                licensePlateMaxLength = 20
                licensePlatePlaceholder = null
            } else {
                // The mask string drives the transformation and also sets the input length limit;
                // for example, a mask containing six '#' gives licensePlateMaxLength 6.
                val licensePlateMask = stringResource(
                    com.dorsafen.talrezo.parkingsdk.presentation.R.string.licence_plate_mask
                )

                visualTransformation = com.dorsafen.commons.core.presentation.compose.text.visualtransformation.MaskVisualTransformation(
                    mask = licensePlateMask
                )

                // Each '#' in the mask stands for one input character
                licensePlateMaxLength = licensePlateMask.filter {
                    it == '#'
                }.length

                // Only the masked mode shows a placeholder.
                licensePlatePlaceholder = stringResource(
                    com.dorsafen.talrezo.parkingsdk.presentation.R.string.licence_plate_placeholder
                )
            }


            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )

            // Pressing Done only clears focus; saving still needs the button.
            val keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )

            // Blank input is never flagged, so an empty field starts without an error; for
            // example, "AB" rejected by the validator shows an error, while "" does not.
            val isInError =
                !isLicensePlateValid && licensePlate.isNotBlank()


            // Each edit uppercases the input first, then computes the filtered text and
            // revalidates it with the current switch value; with VisualTransformation.None the
            // filtered text equals the uppercased input.
            TextField(
                value = licensePlate,
                onValueChange = {
                    val upperCasedLicensePlate = it.uppercase()
                    licensePlate = upperCasedLicensePlate
                    licensePlateFiltered = visualTransformation.filter(
                        AnnotatedString(upperCasedLicensePlate)
                    ).text.text

                    isLicensePlateValid = onLicensePlateValidate(
                        licensePlateFiltered,
                        isLicensePlateNotPt
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                placeHolder = licensePlatePlaceholder,
                label = stringResource(
                    com.dorsafen.talrezo.multiservices.presentation.R.string.user_parking_config_authorized_vehicles_license_plate_label
                ),
                isError = isInError,
                maxLength = licensePlateMaxLength,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true
            )

            // Enabled only when the last validation succeeded; the save callback runs first, and
            // the sheet is then hidden inside scope because SheetState.hide is a suspend function.
            CustomButton(
                onClick = {
                    onSaveLicensePlateClick(
                        LicensePlate(
                            plate = licensePlateFiltered,
                            isSpecialFormat = isLicensePlateNotPt
                        )
                    )
                    scope.launch {
                        addVehicleBottomSheetState.hide()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = isLicensePlateValid,
                text = stringResource(
                    com.dorsafen.talrezo.multiservices.presentation.R.string.user_parking_config_authorized_vehicles_license_plate_save_button
                ),
                theme = ButtonTheme.filledM
            )

        // Bottom spacing below the save button.
        VerticalSpacer07()
    }
}
