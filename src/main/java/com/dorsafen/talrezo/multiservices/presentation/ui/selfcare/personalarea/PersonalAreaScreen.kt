/*
 * Shows a scrollable personal-area menu of six link rows under a top bar with a back arrow.
 * Tapping a row first asks PersonalAreaViewModel to log the click with that row's label and
 * endpoint. It then passes the title, the url and true to onWebLinkClicked, which opens the page.
 * The back arrow follows the same log-then-callback order with onBackClick. SettingsItem draws
 * each row, and one local Dp state links the first row's measured size to the sizes of the rows
 * below it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import androidx.compose.ui.tooling.preview.Preview

/**
 * Entry composable. The view model comes from Hilt unless one is injected, and every row ends up
 * calling onWebLinkClicked with sendBearer set to true.
 */
@Composable
fun PersonalAreaScreen(
    modifier: Modifier = Modifier,
    viewModel: PersonalAreaViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onWebLinkClicked: (title: String, url: String, sendBearer: Boolean) -> Unit,
    onBackClick: () -> Unit,
) {
    // bottomPadding shrinks the whole Scaffold from below, while paddingValues keeps the scrolling
    // column clear of the top bar.
    Scaffold(
        modifier = modifier
            .padding(bottom = bottomPadding),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.account_personal_area_label),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = remember(viewModel, onBackClick) {
                    {
                        // The log call is made before onBackClick, which may take this screen
                        // away. The lambda is remembered on viewModel and onBackClick, so
                        // recomposition reuses one instance until either of them changes.
                        viewModel.logBackClick()
                        onBackClick()
                    }
                }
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

            // Measured height of the first item, applied to the following ones
            var height by remember { mutableStateOf(0.dp) }

            // Holds a fixed vertical gap between the top bar and the first row.
            VerticalSpacer07()
            // Title and url are resolved during composition so the remembered click lambda can
            // capture plain strings and be keyed on them.
            val contractsTitle = stringResource(R.string.see_more_contracts_label)
            val contractsUrl = stringResource(R.string.contracts_and_payment_methods_endpoint)
            // Only this row reports its size, which heightOnGloballyPositioned hands back as a Dp
            // written into height. Until that first report, height is 0.dp, so the later rows are
            // laid out at zero height for a frame. The state change then recomposes them. For
            // example, a measured 72.dp makes every following row exactly 72.dp.
            SettingsItem(
                title = contractsTitle,
                description = stringResource(R.string.see_more_contracts_description),
                onClick = remember(viewModel, contractsTitle, contractsUrl, onWebLinkClicked) {
                    {
                        // The logged label and endpoint are the same strings handed to the
                        // navigation callback, so analytics and the opened page always agree.
                        viewModel.logContractsClick(
                            label = contractsTitle,
                            endpoint = contractsUrl,
                        )
                        // Arguments are title, url and sendBearer, in that order; true asks the
                        // caller to attach the bearer token.
                        onWebLinkClicked(
                            contractsTitle,
                            contractsUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.heightOnGloballyPositioned { height = it }
            )

            val paymentMethodsTitle = stringResource(R.string.see_more_payment_methods_label)
            // This row reuses contractsUrl, so it opens the same url as the contracts row and
            // differs only in title, description and logged event.
            SettingsItem(
                title = paymentMethodsTitle,
                description = stringResource(R.string.see_more_payment_methods_description),
                onClick = remember(viewModel, paymentMethodsTitle, contractsUrl, onWebLinkClicked) {
                    {
                        // Logs through a separate view model method even though the endpoint
                        // matches the contracts row, which keeps the two taps distinguishable.
                        viewModel.logPaymentMethodsClick(
                            label = paymentMethodsTitle,
                            endpoint = contractsUrl,
                        )
                        onWebLinkClicked(
                            paymentMethodsTitle,
                            contractsUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.height(height)
            )

            val addVehicleTitle = stringResource(R.string.see_more_add_vehicle_label)
            val addVehicleUrl = stringResource(id = R.string.add_vehicle_endpoint)
            // There is no description here, yet Modifier.height(height) still forces the row to
            // the first row's two-line height.
            SettingsItem(
                title = addVehicleTitle,
                onClick = remember(viewModel, addVehicleTitle, addVehicleUrl, onWebLinkClicked) {
                    {
                        viewModel.logAddVehicleClick(
                            label = addVehicleTitle,
                            endpoint = addVehicleUrl,
                        )
                        onWebLinkClicked(
                            addVehicleTitle,
                            addVehicleUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.height(height)
            )

            val missingPaymentsTitle = stringResource(R.string.see_more_missing_payments_label)
            val missingPaymentsUrl = stringResource(R.string.missing_payments_endpoint)
            // Follows the same pattern: resolve title and url, log through the view model, then
            // open the link with the bearer flag.
            SettingsItem(
                title = missingPaymentsTitle,
                onClick = remember(viewModel, missingPaymentsTitle, missingPaymentsUrl, onWebLinkClicked) {
                    {
                        viewModel.logMissingPaymentClick(
                            label = missingPaymentsTitle,
                            endpoint = missingPaymentsUrl,
                        )
                        onWebLinkClicked(
                            missingPaymentsTitle,
                            missingPaymentsUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.height(height)
            )

            val maintenanceTitle = stringResource(R.string.see_more_maintenance_label)
            val maintenanceUrl = stringResource(R.string.maintenance_endpoint)
            // Like the rows above, this one is title-only and inherits the measured height of the
            // contracts row.
            SettingsItem(
                title = maintenanceTitle,
                onClick = remember(viewModel, maintenanceTitle, maintenanceUrl, onWebLinkClicked) {
                    {
                        viewModel.logMaintenanceClick(
                            label = maintenanceTitle,
                            endpoint = maintenanceUrl,
                        )
                        onWebLinkClicked(
                            maintenanceTitle,
                            maintenanceUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.height(height)
            )

            val buyAccessoriesTitle = stringResource(R.string.see_more_buy_accessories_label)
            val buyAccessoriesUrl = stringResource(R.string.accessories_endpoint)
            // This is the last row; nothing follows it in the column, so the list ends after its
            // bottom border.
            SettingsItem(
                title = buyAccessoriesTitle,
                onClick = remember(viewModel, buyAccessoriesTitle, buyAccessoriesUrl, onWebLinkClicked) {
                    {
                        viewModel.logBuyAccessoriesClick(
                            label = buyAccessoriesTitle,
                            endpoint = buyAccessoriesUrl,
                        )
                        onWebLinkClicked(
                            buyAccessoriesTitle,
                            buyAccessoriesUrl,
                            true
                        )
                    }
                },
                modifier = Modifier.height(height)
            )

        }
    }
}

/**
 * Builds one menu row as a GenericButtonItem with a bottom border. The title is drawn in the large
 * regular style, and the optional description is drawn below it in the small style. The
 * ColumnScope receiver means it can only be called inside a Column. A null onClick disables the
 * item and substitutes an empty action, because onClickAction takes a non-null lambda. Every call
 * in this screen passes onClick, so all rows are enabled.
 */
@Composable
private fun ColumnScope.SettingsItem(
    modifier: Modifier,
    title: String,
    description: String? = null,
    onClick: (() -> Unit)? = null
) {
    GenericButtonItem(
        modifier = modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        content = {
            Text(
                text = title,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textRegularL
            )
            if (description != null) {
                // Drawn only when a description is given; here that applies to the contracts and
                // payment-methods rows.
                Text(
                    text = description,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )
            }
        },
        isEnabled = onClick != null,
        onClickAction = onClick ?: {}
    )
}


/**
 * Renders the screen for the IDE preview with callbacks that do nothing.
 */
@Preview
@Composable
private fun SeeMoreContentPreview() {
    // Wraps the screen in TalreZoTheme so the colors, typography and border sizes read by
    // SettingsItem resolve.
    TalreZoTheme {
        // The view model is still obtained through hiltViewModel, while both navigation callbacks
        // are no-ops.
        PersonalAreaScreen(
            viewModel = hiltViewModel(),
            onWebLinkClicked = { _, _, _ -> },
            onBackClick = {}
        )
    }
}
