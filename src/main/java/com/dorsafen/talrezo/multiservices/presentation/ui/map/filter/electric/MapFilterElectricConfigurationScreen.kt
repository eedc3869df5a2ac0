/*
 * Renders the electric charger filter screen and keeps it in step with the view model's UI state.
 * While the state is Initializing, a full-screen loader is shown. While it is Data, a stateless
 * content composable shows the socket toggles and the charging power slider. Each user action goes
 * straight back to the view model, which emits the next state. Back, from the top bar or the
 * system, calls updateFilters instead of onClose, so the caller's onClose runs only once the state
 * turns to Success.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.ElectricChargerOutletType
import com.dorsafen.talrezo.uitoolkit.resources.chargingSocketIcons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.QuickAccessItem
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.slider.CustomRangeSlider
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderStep
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Entry point for the screen. It takes no filter values itself: everything it shows comes from the
 * view model's filterUiState.
 */
@Composable
fun MapFilterElectricConfigurationScreen(
    modifier: Modifier = Modifier,
    model: MapFilterElectricConfigurationViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // Every new state value recomposes the when below.
    val filterUiState by model.filterUiState.collectAsState()

    // The delegated property is first bound to a local val, which lets each branch smart-cast it
    // to its subtype and read its fields.
    when (val state = filterUiState) {
        is MapFilterElectricConfigurationUiState.Data -> {
            // The Clear action shows when either the power filter or the socket filter differs.
            // The top bar's back icon is wired to updateFilters, so leaving commits the filters
            // and does not drop them.
            MapFilterElectricConfigurationScreenContent(
                modifier = modifier,
                chargingOptions = state.chargingPowerOptions,
                sockets = state.newFilters.selectedOutletTypes,
                powerMin = state.newFilters.powerMin,
                powerMax = state.newFilters.powerMax,
                filterChanged = state.powerFilterChanged || state.socketFilterChanged,
                onPowerValuesUpdated = model::updatePowerValues,
                onSocketToggled = model::updateSockets,
                onClearFilters = model::clearFilters,
                onClose = model::updateFilters
            )

            // The system back press is only intercepted while Data is shown. It commits through
            // updateFilters like the top bar icon, and the closing itself waits for the Success
            // state.
            BackHandler {
                model.updateFilters()
            }
        }
        is MapFilterElectricConfigurationUiState.Initializing -> {
            LoaderLayer(modifier = Modifier.fillMaxSize(), content = ComposableSingletons.loaderLambda)
        }
        is MapFilterElectricConfigurationUiState.Success -> {
            // Keyed on Unit, so onClose runs once each time Success enters composition. It does
            // not run again on later recompositions.
            LaunchedEffect(Unit) {
                onClose()
            }
        }
    }

}

/**
 * Stateless: every value and callback comes in as a parameter. This keeps it usable from the
 * preview without a view model.
 */
@Composable
private fun MapFilterElectricConfigurationScreenContent(
    modifier: Modifier = Modifier,
    chargingOptions: List<CustomRangeSliderStep>,
    sockets: List<ElectricChargerOutletType>?,
    powerMin: Double?,
    powerMax: Double?,
    filterChanged: Boolean,
    onPowerValuesUpdated: (Double, Double) -> Unit,
    onSocketToggled: (ElectricChargerOutletType) -> Unit,
    onClearFilters: () -> Unit,
    onClose: () -> Unit
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.digital_services_electric_label),
                colors = TopNavigationBarColors.secondaryDark500Colors,
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose,
                actions = {
                    if (filterChanged) {
                        // Shown only after a change, and it hands the reset to the view model
                        // through onClearFilters.
                        CustomButton(
                            text = stringResource(id = R.string.clear_label),
                            onClick = onClearFilters,
                            theme = ButtonTheme.noBackgroundPrimaryS
                        )
                    }
                }
            )
        },
        content = { paddings ->
            Column(
                modifier = Modifier.padding(
                    top = paddings.calculateTopPadding()
                            + TalreZoTheme.spacingDimensions.spacingLevel08,
                    bottom = paddings.calculateBottomPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel07),
                horizontalAlignment = Alignment.Start
            ) {
                // A null selection is treated as empty, so every socket icon is drawn unselected.
                Sockets(
                    list = sockets.orEmpty(),
                    onSocketToggled = onSocketToggled
                )

                ChargingPowerRangeSlider(
                    list = chargingOptions,
                    powerMin = powerMin,
                    powerMax = powerMax,
                    onPowerValuesUpdated = onPowerValuesUpdated
                )

                HorizontalDivider(
                    thickness = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
            }
        }
    )
}

/**
 * Turns the stored power bounds into step indices for the slider. A bound that matches no step
 * falls back to the full range.
 */
@Composable
private fun ChargingPowerRangeSlider(
    list: List<CustomRangeSliderStep>,
    powerMin: Double?,
    powerMax: Double?,
    onPowerValuesUpdated: (Double, Double) -> Unit
) {
    // Example with step values 22, 50, 150: a powerMin of 50 gives index 1. A powerMin of null or
    // 40 matches nothing and gives 0. With duplicate values, the first match wins, because indexOf
    // also finds the first equal element.
    val from = list.firstOrNull {
        it.value == powerMin
    }?.let {
        list.indexOf(it)
    } ?: 0

    // Same lookup for the upper bound, defaulting to the last step. With steps 22, 50, 150 and a
    // null powerMax, this gives 2. An empty list gives from 0 and to -1.
    val to = list.firstOrNull {
        it.value == powerMax
    }?.let {
        list.indexOf(it)
    } ?: list.lastIndex

    FilterCategoryTitle(title = stringResource(R.string.charging_power_category_label))
    // The slider reports the new bounds as Doubles, and they are passed to the view model
    // unchanged.
    CustomRangeSlider(
        rangeStart = from,
        rangeEnd = to,
        steps = list,
        onRangeUpdated = { min, max ->
            onPowerValuesUpdated(min, max)
        }
    )
}

/**
 * Public, so other filter screens can use it. The weight makes the text take the row's full width,
 * left-aligned.
 */
@Composable
fun FilterCategoryTitle(title: String) {
    Row(
        modifier = Modifier.padding(
            horizontal = TalreZoTheme.paddingDimensions.default
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )
    }
}

/**
 * Draws exactly three fixed sockets: TYPE2, CCS2 and CHADEMO. Whether each is selected comes only
 * from whether it is in the list. A tap only reports the socket type, and the view model decides
 * the new selection.
 */
@Composable
private fun Sockets(
    list: List<ElectricChargerOutletType>,
    onSocketToggled: (ElectricChargerOutletType) -> Unit
) {
    FilterCategoryTitle(title = stringResource(R.string.sockets_category_label))
    // The bottom border is applied before the padding, so it is drawn along the row's full height,
    // padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel07,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each item copies the large theme and changes only the icon tint, so a selected socket
        // differs from the others by colour alone.
        QuickAccessItem(
            title = stringResource(id = R.string.type_two_socket_label),
            contentDescription = "",
            icon = TalreZoTheme.icons.chargingSocketIcons.type2,
            theme = QuickAccessItemTheme.sizeL.copy(
                iconTint = buildSocketIconColor(
                    selected = list.contains(ElectricChargerOutletType.TYPE2)
                )
            ),
            onClick = {
                onSocketToggled.invoke(ElectricChargerOutletType.TYPE2)
            }
        )

        QuickAccessItem(
            title = stringResource(id = R.string.css_socket_label),
            contentDescription = "",
            icon = TalreZoTheme.icons.chargingSocketIcons.ccs2,
            theme = QuickAccessItemTheme.sizeL.copy(
                iconTint = buildSocketIconColor(
                    selected = list.contains(ElectricChargerOutletType.CCS2)
                )
            ),
            onClick = {
                onSocketToggled.invoke(ElectricChargerOutletType.CCS2)
            }
        )

        QuickAccessItem(
            title = stringResource(id = R.string.chademo_socket_label),
            contentDescription = "",
            icon = TalreZoTheme.icons.chargingSocketIcons.chadeMo,
            theme = QuickAccessItemTheme.sizeL.copy(
                iconTint = buildSocketIconColor(
                    selected = list.contains(ElectricChargerOutletType.CHADEMO)
                )
            ),
            onClick = {
                onSocketToggled.invoke(ElectricChargerOutletType.CHADEMO)
            }
        )
    }
}

/**
 * Selected sockets get primary200 and the others get the surface colour.
 */
@Composable
private fun buildSocketIconColor(selected: Boolean): Color {
    return if (selected) {
        TalreZoTheme.colorScheme.primary200
    } else {
        TalreZoTheme.colorScheme.surface
    }
}

/**
 * Renders the content with no slider steps, so the slider gets from 0 and to -1. CHADEMO is
 * selected and the Clear action is visible.
 */
@Preview
@Composable
private fun BalanceListItemPreview() {
    TalreZoTheme {
        MapFilterElectricConfigurationScreenContent(
            modifier = Modifier,
            chargingOptions = emptyList(),
            sockets = listOf(ElectricChargerOutletType.CHADEMO),
            powerMin = 0.0,
            powerMax = 100.0,
            filterChanged = true,
            onPowerValuesUpdated = { _, _ -> },
            onSocketToggled = {},
            onClearFilters = {},
            onClose = {}
        )
    }
}
