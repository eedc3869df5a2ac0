/*
 * Renders transaction details as one horizontally centered column. From top to bottom, it shows a
 * caller-supplied duration-and-cost slot, an optional profile row, the vehicle row, three stacked
 * address lines and an optional locate button. Short themed dividers separate the sections. All
 * values come in through the constructor, and the composable keeps no state of its own. The
 * profile row appears only when the flag is set and a name is present. The button appears only
 * when a callback is supplied.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.parkingsdk.presentation.R

/**
 * Holds the fixed display values and the callbacks. Two of the nullable values decide whether a
 * row appears, while vehicleName is simply handed to the vehicle label as its complement text.
 */
internal class TransactionDetailsContent(
    private val durationAndCostContent: @Composable () -> Unit,
    private val shouldShowProfile: Boolean,
    private val profileName: String?,
    private val licensePlate: String,
    private val vehicleName: String?,
    private val zone: String,
    private val onStreetParkName: String,
    private val operator: String,
    private val onLocateVehicle: (() -> Unit)?
) {
    /**
     * Reads only the constructor values and rebuilds the whole column on each call, so changing
     * what is shown means constructing a new instance.
     */
    @Composable
    fun invoke(backgroundContainerColor: Color) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The slot is composed before anything else, so whatever the caller supplies always
            // sits above the first divider.
            durationAndCostContent()

            VerticalSpacer08()

            // The divider width is spacingLevel05 rather than the full width, and the column
            // centers it, so it draws as a short separator under the slot.
            HorizontalDivider(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight500
            )

            // Both checks are needed: a true flag with a null name shows nothing. The null check
            // also lets profileName be passed as a non-null label.
            if (shouldShowProfile && profileName != null) {
                // The spacers above and below the profile label match the spacing around the
                // vehicle label, so both rows look the same.
                VerticalSpacer03()

                InformationLabel(
                    icon = TalreZoTheme.icons.user.size32,
                    label = profileName,
                    theme = InformationLabelTheme.default
                )

                VerticalSpacer03()

                // This divider exists only with the profile row; without it, the vehicle row
                // follows the first divider after a single VerticalSpacer03.
                HorizontalDivider(
                    modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight500
                )
            }

            VerticalSpacer03()

            InformationLabel(
                icon = TalreZoTheme.icons.car.size32,
                label = licensePlate,
                complementLabel = vehicleName,
                theme = InformationLabelTheme.default
            )

            VerticalSpacer03()

            HorizontalDivider(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight500
            )

            // A larger gap than the spacers used between label rows separates the address block
            // from the labels above it.
            VerticalSpacer07()

            // Each of the three address lines copies the sizeS theme and adds spacingLevel03 top
            // padding, so consecutive lines are spaced by that padding rather than by spacers.
            InformationAddress(
                modifier = Modifier.fillMaxWidth(),
                address = zone,
                horizontalAlignment = Alignment.CenterHorizontally,
                horizontalArrangement = Arrangement.Center,
                theme = InformationAddressTheme.sizeS.copy(
                    contentPadding = PaddingValues(
                        top = TalreZoTheme.spacingDimensions.spacingLevel03
                    )
                )
            )

            InformationAddress(
                modifier = Modifier.fillMaxWidth(),
                address = onStreetParkName,
                horizontalAlignment = Alignment.CenterHorizontally,
                horizontalArrangement = Arrangement.Center,
                theme = InformationAddressTheme.sizeS.copy(
                    contentPadding = PaddingValues(
                        top = TalreZoTheme.spacingDimensions.spacingLevel03
                    )
                )
            )

            // Only this last address line adds bottom padding. That padding separates the address
            // block from the locate button, or ends the column when there is no button.
            InformationAddress(
                modifier = Modifier.fillMaxWidth(),
                address = operator,
                horizontalAlignment = Alignment.CenterHorizontally,
                horizontalArrangement = Arrangement.Center,
                theme = InformationAddressTheme.sizeS.copy(
                    contentPadding = PaddingValues(
                        top = TalreZoTheme.spacingDimensions.spacingLevel03,
                        bottom = TalreZoTheme.paddingDimensions.default
                    )
                )
            )

            // The null check lets the callback be passed as a non-null onClick. With no callback,
            // the operator line is the last element.
            if (onLocateVehicle != null) {
                CustomButton(
                    onClick = onLocateVehicle,
                    startIcon = TalreZoTheme.icons.pinMap.size20,
                    text = stringResource(R.string.button_locate),
                    theme = ButtonTheme.noBackgroundPrimaryM
                )
            }
        }
    }
}
