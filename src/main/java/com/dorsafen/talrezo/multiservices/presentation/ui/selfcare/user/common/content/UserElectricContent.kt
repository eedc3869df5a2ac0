/*
 * Draws a scrollable settings screen for an electric service: a top bar with a back action, a
 * transaction-period section, a divider and a tariff button item. The screen keeps no state of its
 * own. Each change in the period section becomes a copy of the current config with one or two
 * fields replaced, and that copy goes to onUpdateElectricConfig. The caller must store the copy
 * and recompose with it before the change appears. Choosing a tariff is left to onTariffClick, and
 * the current tariff type only sets the button's description text.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.TransactionPeriodSection
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTariffType
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * The caller's modifier reaches only the Scaffold, while the inner Column starts from a fresh
 * Modifier.
 */
@Composable
fun UserElectricContent(
    modifier: Modifier = Modifier,
    electricConfig: UserElectricConfig,
    onUpdateElectricConfig: (UserElectricConfig) -> Unit,
    onTariffClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The Column applies the Scaffold's paddingValues after verticalScroll, so the space kept for
    // the top bar sits inside the scrolling area and scrolls with the content.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(R.string.user_electric_service_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every callback copies the electricConfig from the current composition, so it depends
            // on the caller recomposing with the new config before the next change. Only the
            // weekday start and end times are shown here, and confirming a time writes both
            // weekday fields in one copy.
            TransactionPeriodSection(
                transactionsPeriod = electricConfig.transactionsPeriod,
                isWeekdaysEnabled = electricConfig.isWeekdaysPayments,
                isWeekendEnabled = electricConfig.isWeekendPayments,
                startHour = electricConfig.weekdaysPaymentStartTime,
                endHour = electricConfig.weekdaysPaymentEndTime,
                onTransactionPeriodSelected = {
                    onUpdateElectricConfig(
                        electricConfig.copy(
                            transactionsPeriod = it
                        )
                    )
                },
                onWeekdaysToggle = {
                    onUpdateElectricConfig(
                        electricConfig.copy(
                            isWeekdaysPayments = it
                        )
                    )
                },
                onWeekendToggle = {
                    onUpdateElectricConfig(
                        electricConfig.copy(
                            isWeekendPayments = it
                        )
                    )
                },
                onConfirmTimeClick = { startTime, endTime ->
                    onUpdateElectricConfig(
                        electricConfig.copy(
                            weekdaysPaymentStartTime = startTime,
                            weekdaysPaymentEndTime = endTime
                        )
                    )
                },
            )

            // The divider's thickness and color come from the theme's spacing and color tokens,
            // not from fixed values.
            HorizontalDivider(
                thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
                color = TalreZoTheme.colorScheme.secondaryLight100
            )

            // The description shows the current tariff type, but a click does not change the
            // config here because it only calls onTariffClick.
            GenericButtonItem(
                content = {
                    ButtonItemContent(
                        title = stringResource(R.string.user_electric_config_tariff_label),
                        description = when (electricConfig.tariffType) {
                            // The when is an expression with no else branch, so any new
                            // UserTariffType constant needs its own branch and label here.
                            UserTariffType.UNSELECTED -> stringResource(R.string.user_electric_config_tariff_select_label)
                            UserTariffType.DAILY -> stringResource(R.string.user_electric_config_tariff_daily_label)
                            UserTariffType.WEEKLY -> stringResource(R.string.user_electric_config_tariff_weekly_label)
                        }
                    )
                },
                onClickAction = onTariffClick
            )
        }
    }
}
