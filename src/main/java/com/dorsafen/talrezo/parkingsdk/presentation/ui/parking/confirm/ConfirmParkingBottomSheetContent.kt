/*
 * Builds the confirmation bottom sheet, in Jetpack Compose, that the user sees before parking
 * starts. The public composable stacks five blocks from top to bottom: title, address and
 * operator; an optional parking type; a row of detail items; an optional driver section; and
 * cancel and confirm buttons. Callers pass strings that are already formatted, plus two callbacks.
 * The private composables hold no state and only decide what to show from null or blank values.
 * Button taps go straight to onCancel and onParkingInitiate, with nothing done in between.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemLabelPosition
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05

/**
 * Entry point of the sheet. Nullable parameters switch their sections off, while non-null strings
 * are always drawn as given, even when empty. modifier applies only to the outer Column, so the
 * inner blocks keep their own paddings and widths.
 */
@Composable
fun ConfirmParkingBottomSheetContent(
    modifier: Modifier = Modifier,
    title: String,
    parkingType: String? = null,
    address: String,
    operator: String,
    fee: String?,
    validityStart: String?,
    validityEnd: String?,
    validityDetail: String?,
    userLabel: String?,
    showDriver: Boolean,
    licensePlate: String,
    vehicleName: String,
    onParkingInitiate: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AddressConfirmation(
            title = title,
            address = address,
            operator = operator,
        )

        // When parkingType is null or blank, this step emits nothing, and the details row follows
        // directly after the address block.
        ParkingType(parkingType = parkingType)

        ParkingDetails(
            fee = fee,
            validityStart = validityStart,
            validityEnd = validityEnd,
            validityDetail = validityDetail,
            licensePlate = licensePlate,
            vehicleName = vehicleName
        )

        // The minimum height of spacingLevel09 keeps a gap above the buttons even when the driver
        // section is hidden, so the sheet does not shrink by the full height of that section.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = TalreZoTheme.spacingDimensions.spacingLevel09),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both conditions must hold. For example, showDriver = true with userLabel = null
            // hides the section, and so does showDriver = false with userLabel = "Maria". A
            // non-null but blank label still shows the divider and an empty label.
            if(showDriver && userLabel != null) {
                // The width is limited to spacingLevel05, so the divider is drawn as a short
                // centered bar rather than a full-width rule.
                HorizontalDivider(
                    modifier = Modifier
                        .width(TalreZoTheme.spacingDimensions.spacingLevel05)
                        .padding(top = TalreZoTheme.paddingDimensions.default),
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.getSecondaryLight500()
                )

                InformationLabel(
                    modifier = Modifier
                        .padding(
                            top = TalreZoTheme.spacingDimensions.spacingLevel06
                        ),
                    icon = TalreZoTheme.icons.user.size32,
                    label = userLabel,
                    theme = InformationLabelTheme.default.copy(centerInformation = true)
                )

                VerticalSpacer05()
            }
        }

        Buttons(
            userLabel = userLabel,
            onParkingInitiate = onParkingInitiate,
            onCancel = onCancel
        )
    }
}

/**
 * Draws three centered texts. The title uses the darker colour and titleSmall, while address and
 * operator share the lighter colour and the regular small style. All three values are required, so
 * nothing here is conditional, and long values wrap inside the centered column.
 */
@Composable
private fun AddressConfirmation(
    title: String,
    address: String,
    operator: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall,
        )

        VerticalSpacer03()

        Text(
            text = address,
            color = TalreZoTheme.colorScheme.getSecondaryDark100(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.getTextRegularS(),
        )

        Text(
            text = operator,
            color = TalreZoTheme.colorScheme.getSecondaryDark100(),
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.getTextRegularS(),
        )
    }
}

/**
 * Draws the type line only when parkingType is non-null and toNullIfBlank returns a non-null
 * value. In every other case the composable draws nothing and adds no top padding.
 */
@Composable
private fun ParkingType(
    parkingType: String?
) {
    parkingType?.toNullIfBlank()?.let {
        Text(
            text = it,
            modifier = Modifier
                .padding(
                    top = TalreZoTheme.spacingDimensions.spacingLevel07
                ),
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            style = TalreZoTheme.typography.titleSmall,
        )
    }
}

/**
 * Lays out one row with up to three items, in the order fee, vehicle, validity. Only the vehicle
 * item is always present. weight(1f, fill = false) caps each item at an equal share of the width
 * but lets it stay narrower, and SpaceEvenly spreads the leftover space. For example, with fee and
 * validity both null, the single vehicle item sits centred in the row.
 */
@Composable
private fun ParkingDetails(
    fee: String?,
    validityStart: String?,
    validityEnd: String?,
    validityDetail: String?,
    licensePlate: String,
    vehicleName: String
) {
    Row(
        modifier = Modifier
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel07,
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The fee string is the main value, and the total label is shown as its secondary line.
        fee?.let {
            InformationItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                title = stringResource(R.string.fee_label),
                value = fee,
                icon = TalreZoTheme.icons.euro.size32,
                theme = InformationItemTheme.sizeS.copy(
                    valueColor = TalreZoTheme.colorScheme.getSecondaryDark100()
                ),
                additionalValue = stringResource(R.string.total_label),
            )
        }

        // The licence plate is the main value and the vehicle name the secondary one. Both are
        // non-null, so this item has no hiding condition.
        InformationItem(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            title = stringResource(R.string.vehicle_label),
            value = licensePlate,
            additionalValue = vehicleName,
            icon = TalreZoTheme.icons.car.size32,
            theme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.getSecondaryDark100()
            ),
        )

        // The validity item needs both ends of the period. If either validityStart or validityEnd
        // is null, the whole item is left out, and validityDetail is then never shown, even when
        // it is non-null.
        if(validityStart != null && validityEnd != null) {
            InformationItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                title = stringResource(R.string.validity_label),
                value = validityStart,
                additionalValue = validityEnd,
                labelValue = validityDetail,
                icon = TalreZoTheme.icons.clock.size32,
                theme = InformationItemTheme.sizeS.copy(
                    valueColor = TalreZoTheme.colorScheme.getSecondaryDark100(),
                    labelPosition = InformationItemLabelPosition.BOTTOM
                ),
            )
        }
    }
}

/**
 * Draws two buttons of equal width, 9.dp apart. Cancel comes first with the outlined style, and
 * confirm second with the filled style. Each button invokes its callback directly, with no check
 * or debounce here.
 */
@Composable
private fun Buttons(
    userLabel: String?,
    onParkingInitiate: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel03
            ),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.Top
    ) {
        CustomButton(
            onClick = onCancel,
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.button_cancel),
            theme = ButtonTheme.outlinedM
        )
        CustomButton(
            onClick = onParkingInitiate,
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.button_confirm),
            theme = ButtonTheme.filledM
        )
    }
}

/**
 * Renders a preview with every optional section filled in and showDriver set to true, so all
 * blocks of the sheet are visible at once.
 */
@Preview(showBackground = true)
@Composable
private fun ConfirmParkingBottomSheetContentPreview() {
    TalreZoTheme {
        ConfirmParkingBottomSheetContent(
            title = "Rua do Exemplo, 100",
            address = "Cais Exemplo, Armazém A",
            operator = "Operador Exemplo, S.A.",
            fee = "0,33 €",
            validityStart = "07:30",
            validityEnd = "08:33",
            validityDetail = "33min",
            licensePlate = "00-AA-00",
            vehicleName = "SToyta Rato",
            userLabel = "Maria Exemplo",
            onParkingInitiate = {},
            onCancel = {},
            showDriver = true
        )
    }
}
