/*
 * Lays out the vehicle form as one top-aligned column: a plate-type switch shown only when no
 * model is given, then the plate field, the name field and a hint text. Every field value and
 * validity flag is a MutableState owned by the caller, so the child fields write straight into it
 * and the caller reads the results without extra callbacks. The plate type, plate text,
 * transformed plate and plate validity are shared between the switch and the plate field, so a
 * toggle here resets what that field shows.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

@Composable
internal fun VehicleForm(
    modifier: Modifier,
    model: VehicleDetailsModel?,
    isForeignLicensePlate: MutableState<Boolean>,
    licensePlate: MutableState<String>,
    transformedLicensePlate: MutableState<String>,
    validLicensePlate: MutableState<Boolean?>,
    vehicleName: MutableState<String>,
    validVehicleName: MutableState<Boolean>,
    onLicensePlateValidate: (String, Boolean) -> Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a model present the switch is skipped, so isForeignLicensePlate keeps whatever
        // value the caller put in it.
        if (model == null) {
            VerticalSpacer05()
            // On toggle the plate text and its transformed form are cleared, and validLicensePlate
            // goes back to null, which is neither true nor false, so text typed for the old plate
            // type is neither kept nor judged under the new one.
            CustomSwitch(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                title = stringResource(R.string.new_vehicle_special_plate),
                checked = isForeignLicensePlate.value,
                theme = CustomSwitchTheme.default.copy(
                    titleTextStyle = TalreZoTheme.typography.bodyLarge,
                    titleTextColor = TalreZoTheme.colorScheme.secondaryDark300
                ),
                onToggle = {
                    isForeignLicensePlate.value = it
                    validLicensePlate.value = null
                    licensePlate.value = ""
                    transformedLicensePlate.value = ""
                })
        }

        // model?.licensePlate is null when no model is given, and onLicensePlateValidate is passed
        // on unchanged.
        VehiclePlateTextField(
            isForeignLicensePlate,
            licensePlate,
            transformedLicensePlate,
            validLicensePlate,
            model?.licensePlate,
            onLicensePlateValidate = onLicensePlateValidate
        )

        VehicleNameTextField(vehicleName, validVehicleName)

        Text(
            text = stringResource(R.string.new_vehicle_tooltip),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.bodyXSRegular
        )
    }

}
