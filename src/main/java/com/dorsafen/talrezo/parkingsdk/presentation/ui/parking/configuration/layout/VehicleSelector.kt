/*
 * Renders the vehicle row as an InformationLabel with the vehicle label as its main text and the
 * value as its complement text. The row shows a car or favorite-car icon and a chevron button that
 * calls onSelectVehicle. When isDisabled is true, the chevron is left out, so the row offers no
 * way to open vehicle selection.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme

@Composable
internal fun VehicleSelector(
    value: String?,
    label: String?,
    isDisabled: Boolean,
    isFavorite: Boolean,
    onSelectVehicle: () -> Unit
) {

    // Unlike the profile button, this one has no enabled flag, so it is clickable whenever it is
    // shown.
    val trailingButton = @Composable {
        IconButton(
            onClick = onSelectVehicle,
            modifier = Modifier
                .size(TalreZoTheme.spacingDimensions.spacingLevel08)
        ) {
            Icon(
                imageVector = TalreZoTheme.icons.chevronRight.size32,
                contentDescription = null,
                tint = TalreZoTheme.colorScheme.secondaryLight500
            )
        }
    }

    // A null label falls back to the "choose vehicle" string, while a null value is passed on
    // unchanged; isFavorite only swaps the leading icon.
    InformationLabel(
        label = label ?: stringResource(id = R.string.choose_vehicle),
        complementLabel = value,
        theme = InformationLabelTheme.default,
        icon = if(isFavorite)
            TalreZoTheme.icons.favoriteCar.size32
        else TalreZoTheme.icons.car.size32,
        content = if (!isDisabled) trailingButton else null
    )
}
