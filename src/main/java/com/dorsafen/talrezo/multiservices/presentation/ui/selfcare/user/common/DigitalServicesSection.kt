/*
 * Renders the user's digital-services block: a bordered header with a title and description, then
 * one tappable row for parking and one for electric charging. Each row's text comes from its
 * config, and a tap hands the matching UserDigitalService value to the caller's navigation
 * callback. The composable emits the header Column and both rows as siblings without a wrapping
 * container, so the parent layout decides how they stack.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.ButtonItemContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserDigitalService
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTransactionPeriod
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserVehicleAuthorizationType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem

/**
 * Both configs are only read to pick localized strings; the callback is the sole way taps leave
 * this section.
 */
@Composable
fun DigitalServicesSection(
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    onNavigateDigitalService: (UserDigitalService) -> Unit
) {
    // The top border comes before the padding in the chain, so the line spans the full width at
    // the outer edge, above the extra spacingLevel08 top gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default,
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
                bottom = TalreZoTheme.paddingDimensions.default,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.user_digital_services_title),
            style = TalreZoTheme.typography.titleExtraSmall
        )
        Text(
            text = stringResource(R.string.user_digital_services_description),
            style = TalreZoTheme.typography.textRegularS,
            color = TalreZoTheme.colorScheme.secondaryDark200
        )
    }

    // Only the parking row gets a bottom border, which acts as the divider between it and the
    // electric row below; the electric row draws none.
    GenericButtonItem(
        modifier = Modifier.bottomBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        ),
        content = {
            ButtonItemContent(
                vector = TalreZoTheme.icons.parking.size32,
                color = TalreZoTheme.colorScheme.serviceParksColor,
                title = stringResource(R.string.user_parking_service_title),
                description = buildParkingServiceDescription(parkingConfig)
            )
        },
        onClickAction = {
            onNavigateDigitalService(UserDigitalService.PARKING)
        }
    )

    // The electric row shows a single line of text, only the transaction period, unlike the
    // three-line parking description.
    GenericButtonItem(
        content = {
            ButtonItemContent(
                vector = TalreZoTheme.icons.eCharging.size32,
                color = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
                title = stringResource(R.string.user_electric_service_title),
                description = electricConfig.transactionsPeriod.let {
                    // The when is used as a value, so it must cover every UserTransactionPeriod; a
                    // new enum entry fails to compile here until mapped. The same mapping appears
                    // in buildParkingServiceDescription, so both must change together.
                    stringResource(when (it) {
                        UserTransactionPeriod.NEVER -> R.string.user_never_payment_period_description
                        UserTransactionPeriod.ALWAYS -> R.string.user_always_payment_period_description
                        UserTransactionPeriod.CUSTOM -> R.string.user_custom_payment_period_description
                    })
                },
            )
        },
        onClickAction = {
            onNavigateDigitalService(UserDigitalService.ELECTRIC)
        }
    )
}

@Composable
private fun buildParkingServiceDescription(config: UserParkingConfig): String {
    // Builds three lines: payment period, passes status, then plate authorization. For example
    // NEVER, isPassesPayments true and ANY yield the never-period text, newline, the passes-paid
    // text, newline, the all-plates text.
    return buildString {
        // appendLine puts a newline after the first two parts, while the last part uses append, so
        // the result has no trailing newline.
        appendLine(stringResource(when (config.transactionsPeriod) {
            UserTransactionPeriod.NEVER -> R.string.user_never_payment_period_description
            UserTransactionPeriod.ALWAYS -> R.string.user_always_payment_period_description
            UserTransactionPeriod.CUSTOM -> R.string.user_custom_payment_period_description
        }))
        // The boolean selects between exactly two strings: paid when isPassesPayments is true, not
        // paid otherwise.
        appendLine(stringResource(
            if (config.isPassesPayments) R.string.user_passes_payed_description
            else R.string.user_passes_not_payed_description))
        // Every UserVehicleAuthorizationType maps to its own string, and the when must stay
        // exhaustive, as with the period mapping above.
        append(stringResource(
            when (config.vehicleAuthorizationType) {
                UserVehicleAuthorizationType.ANY -> R.string.user_all_license_plates_description
                UserVehicleAuthorizationType.VIA_VERDE -> R.string.user_only_via_verde_license_plates_description
                UserVehicleAuthorizationType.CUSTOM -> R.string.user_custom_license_plates_list_description
            }
        ))
    }
}
