/*
 * Shows a parking settings screen for one user, built from a UserParkingConfig value the caller
 * supplies. Every control turns a change into a copy of that config with only the affected fields
 * replaced, and passes it to onUpdateParkingConfig. The caller holds the config and must pass the
 * updated value back before the transaction period section reflects it. The passes switch also
 * keeps its own local state. Back navigation and the authorized vehicles row only call the
 * callbacks they are given.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.TransactionPeriodSection
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserVehicleAuthorizationType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Draws a top bar and a scrolling column. The column holds the transaction period section, the
 * passes switch, a divider and the authorized vehicles row, in that order.
 */
@Composable
fun UserParkingContent(
    modifier: Modifier = Modifier,
    parkingConfig: UserParkingConfig,
    onUpdateParkingConfig: (UserParkingConfig) -> Unit,
    onAuthorizedVehiclesClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Taken from the config only on the first composition, because remember has no key. A later
    // isPassesPayments value from the caller does not reset it, so the switch shows this local
    // value.
    var passesToggle by remember { mutableStateOf(parkingConfig.isPassesPayments) }
    // The top bar's back icon calls onBackClick directly, and this screen does nothing else when
    // it is pressed.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(id = R.string.user_parking_service_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) {
        // The scaffold's inner padding is applied here so the top bar does not cover the first
        // rows. Scrolling is applied first, so the padding is part of the scrolled content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(it)
        ) {
            // Each callback copies the current parkingConfig and changes only its own field, so
            // all other settings pass through as they are. Confirming a time range replaces the
            // weekday start and end times together in one update.
            TransactionPeriodSection(
                transactionsPeriod = parkingConfig.transactionsPeriod,
                isWeekdaysEnabled = parkingConfig.isWeekdaysPayments,
                isWeekendEnabled = parkingConfig.isWeekendPayments,
                startHour = parkingConfig.weekdaysPaymentStartTime,
                endHour = parkingConfig.weekdaysPaymentEndTime,
                onTransactionPeriodSelected = { transactionPeriod ->
                    onUpdateParkingConfig(
                        parkingConfig.copy(transactionsPeriod = transactionPeriod)
                    )
                },
                onWeekdaysToggle = {
                    onUpdateParkingConfig(
                        parkingConfig.copy(isWeekdaysPayments = it)
                    )
                },
                onWeekendToggle = {
                    onUpdateParkingConfig(
                        parkingConfig.copy(isWeekendPayments = it)
                    )
                },
                onConfirmTimeClick = { startTime, endTime ->
                    onUpdateParkingConfig(
                        parkingConfig.copy(
                            weekdaysPaymentStartTime = startTime,
                            weekdaysPaymentEndTime = endTime
                        )
                    )
                }
            )

            // The switch has a top border and its own padding, which set it apart from the period
            // section above it. On toggle, local state is updated first so the switch flips at
            // once, and then the copied config is reported.
            CustomSwitch(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    )
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                checked = passesToggle,
                title = stringResource(id = R.string.user_parking_config_passes_label),
                description = stringResource(id = R.string.user_parking_config_passes_descritpion),
                onToggle = {
                    passesToggle = it
                    onUpdateParkingConfig(
                        parkingConfig.copy(isPassesPayments = it)
                    )
                }
            )

            // The divider's thickness comes from a spacing token, not a border token, so it
            // appears as a thick band between groups.
            HorizontalDivider(
                thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )

            // The row's description shows the current vehicle authorization type. A tap only calls
            // onAuthorizedVehiclesClick and does not change the config here.
            GenericButtonItem(
                content = {
                    ButtonItemContent(
                        title = stringResource(id = R.string.user_parking_config_authorized_vehicles_label),
                        description = stringResource(id =
                            when(parkingConfig.vehicleAuthorizationType){
                                // The when covers the three enum values without an else branch.
                                // For example, VIA_VERDE selects the "only via verde" description
                                // string.
                                UserVehicleAuthorizationType.ANY -> R.string.user_all_license_plates_description
                                UserVehicleAuthorizationType.VIA_VERDE -> R.string.user_only_via_verde_license_plates_description
                                UserVehicleAuthorizationType.CUSTOM -> R.string.user_custom_license_plates_list_description
                            }
                        )
                    )
                },
                onClickAction = onAuthorizedVehiclesClick
            )
        }
    }

}
