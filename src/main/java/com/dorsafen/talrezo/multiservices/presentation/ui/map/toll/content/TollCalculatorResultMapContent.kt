/*
 * Shows the toll calculator's route result as a full-screen map, with a context panel listing
 * start, steps and destination above a route card, plus a modal bottom sheet for choosing a
 * vehicle class. Every user action goes to a caller-supplied callback, and routeData is only read,
 * to fill the card and mark the chosen class. The route card's vehicle class button opens the
 * sheet by launching a coroutine on the shared sheet state. A radio selection reports its class
 * string upward, so the checked row changes only after the caller supplies new routeData.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.LocationItemData
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.TollCalculatorResultMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.TollRouteCardContent
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state.TollCalculatorRouteData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09

import kotlinx.coroutines.launch

/**
 * The caller owns the start, steps, destination and routeData. The step callbacks are handed
 * unchanged to TollCalculatorResultMapConfiguration, which supplies their Int arguments.
 */
@Composable
internal fun TollCalculatorResultMapContent(
    mapState: MapState,
    mapData: MapDataModel,
    startLocation: LocationItemData,
    stepsLocations: List<LocationItemData>,
    destinationLocation: LocationItemData,
    routeData: TollCalculatorRouteData,
    onAddStep: () -> Unit,
    onDeleteStep: (Int) -> Unit,
    onReverseOrder: () -> Unit,
    onStepsOrderChanged: (Int, Int) -> Unit,
    onSelectedVehicleClass: (String) -> Unit,
    onLocationBarClick: (LocationItemType, Int?) -> Unit,
    onClose: () -> Unit
) {
    // The scope is tied to this composition. It lets a click handler call the suspending show(),
    // and it is also given to the modal sheet, so work launched in it is cancelled when the screen
    // leaves composition.
    val coroutine = rememberCoroutineScope()
    // The route card button and CustomBottomSheet.modal share this one sheet state, so the sheet
    // opens and hides through the same object.
    val bottomSheetState = rememberModalBottomSheetState()
    // Kept with remember rather than rememberSaveable, so unlike the flag below it returns to true
    // after the activity is recreated.
    val shouldRequestPermissions = remember { mutableStateOf(true) }
    // Survives configuration changes through rememberSaveable. The MutableState itself is passed,
    // not its value, so the map layout sees the current value whenever it changes.
    val isLocationComponentVisible = rememberSaveable { mutableStateOf(true) }
    // The locations list is passed empty. The route points reach the map only through the context
    // configuration.
    CustomMapLayout(
        modifier = Modifier
            .fillMaxSize(),
        mapState = mapState,
        locations = emptyList<LocationModel>(),
        mapContextConfiguration = TollCalculatorResultMapConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                title = stringResource(id = R.string.route),
                onClose = onClose
            ),
            startLocation = startLocation,
            steps = stepsLocations,
            destinationLocation = destinationLocation,
            onAddStep = onAddStep,
            onDeleteStep = onDeleteStep,
            onSwitchStartDestination = onReverseOrder,
            onStepsOrderChanged = onStepsOrderChanged,
            onLocationBarClick = onLocationBarClick,
            allowMoreSteps = true,
            onStartJourney = {},
            routeCardContent = {
                TollRouteCardContent(
                    name = routeData.name,
                    distance = routeData.distance,
                    amount = routeData.amount,
                    startRouteButtonText = stringResource(id = R.string.start_journey),
                    vehicleClassButtonText = routeData.vehicleClass,
                    onStartRouteButtonClick = {},
                    onVehicleClassButtonClick = {
                        coroutine.launch {
                            // show() is a suspend function and a click lambda is not a coroutine,
                            // so the call is launched in the remembered scope.
                            bottomSheetState.show()
                        }
                    }
                )
            }
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = mapData.styles.electric.lightTheme,
            darkTheme = mapData.styles.electric.darkTheme
        ),
        myLocationConfiguration = MyLocationConfiguration(
            centerOnMyLocation = isLocationComponentVisible,
            onCoordinatesUpdated = {}
        ),
        token = mapData.token,
        contextModifier = Modifier.statusBarsPadding()
    )

    // Both permission callbacks are empty, so neither granting nor denying location access
    // triggers anything in this screen.
    RequestLocationPermissions(shouldRequestPermissions, {}, {})

    // Selecting a row here does not hide the sheet. The sheet only reports the choice upward
    // through onSelectedVehicleClass.
    CustomBottomSheet.modal(
        sheetState = bottomSheetState,
        scope = coroutine,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sheet title, drawn above the five class options.
                Text(
                    text = stringResource(id = R.string.toll_calculator_map_vehicle_class),
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.titleSmall
                )
                VerticalSpacer08()
                // A row is checked only when routeData.vehicleClass equals its literal label. If
                // the caller passes "Classe 2", only the second row is checked; a value with
                // different text checks no row at all.
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Classe 1",
                    selected = routeData.vehicleClass == "Classe 1",
                    onSelect = {
                        onSelectedVehicleClass("Classe 1")
                    }
                )
                // Each gap between rows is VerticalSpacer09 followed by VerticalSpacer02, repeated
                // identically after every option except the last.
                VerticalSpacer09()
                VerticalSpacer02()
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Classe 2",
                    selected = routeData.vehicleClass == "Classe 2",
                    onSelect = {
                        onSelectedVehicleClass("Classe 2")
                    }
                )
                VerticalSpacer09()
                VerticalSpacer02()
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Classe 3",
                    selected = routeData.vehicleClass == "Classe 3",
                    onSelect = {
                        onSelectedVehicleClass("Classe 3")
                    }
                )
                VerticalSpacer09()
                VerticalSpacer02()
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Classe 4",
                    selected = routeData.vehicleClass == "Classe 4",
                    onSelect = {
                        onSelectedVehicleClass("Classe 4")
                    }
                )
                VerticalSpacer09()
                VerticalSpacer02()
                // Only this option passes helperText; the other four show just their label.
                CustomRadioButton(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Classe 5",
                    helperText = "Motociclos aderentes à Via Verde",
                    selected = routeData.vehicleClass == "Classe 5",
                    onSelect = {
                        onSelectedVehicleClass("Classe 5")
                    }
                )
                // A smaller closing gap below the last option, in place of the 09 and 02 pair used
                // between rows.
                VerticalSpacer03()
            }
        }
    )
}
