/*
 * Shows a full-screen map where the user picks a start, intermediate step or destination point for
 * a toll calculation, with a title chosen by content type, the current address in a tooltip and a
 * save button. Location permission is requested on first composition and again whenever the
 * center-on-my-location button is tapped. Three shared state holders link the parts: the
 * permission-dialog flag drives RequestLocationPermissions, its result sets the flag that lets the
 * map center on the user, and a denial without rationale opens a dialog leading to the app
 * settings.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextButtonConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.select.TollCalculatorSelectMapConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

/**
 * The address is only displayed; saving and closing are handed back to the caller through onSave
 * and onClose.
 */
@Composable
fun TollCalculatorSelectMapContent(
    mapState: MapState,
    mapData: MapDataModel,
    contentType: TollCalculatorMapViewContentType,
    address: String,
    onClose: () -> Unit,
    onSave: () -> Unit
) {
    // Any content type other than the three search kinds yields an empty string, so the top bar
    // then shows no title; for example STEP_SEARCH picks the step string.
    val title = when (contentType) {
        TollCalculatorMapViewContentType.START_SEARCH -> {
            stringResource(R.string.toll_calculator_select_map_start)
        }

        TollCalculatorMapViewContentType.STEP_SEARCH -> {
            stringResource(R.string.toll_calculator_select_map_step)
        }

        TollCalculatorMapViewContentType.DESTINATION_SEARCH -> {
            stringResource(R.string.toll_calculator_select_map_destination)
        }

        else -> {
            ""
        }
    }

    // The context is read here, during composition, because the dialog's onConfirm lambda runs
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    // used to open display permissions dialog
    val displayPermissionsDialog = rememberSaveable { mutableStateOf(true) }
    // whether location is enabled when a permission request is made
    var executedOnPermissionResult by rememberSaveable { mutableStateOf(true) }
    // used to show cannot access location dialog
    val displayLocationDialog = remember { mutableStateOf(false) }
    // used to enable location on map
    val locationEnabled = rememberSaveable { mutableStateOf(false) }


    // The locationEnabled state object itself, not its value, is passed to
    // MyLocationConfiguration, so the map reacts when the permission result flips it. The map
    // style comes from the electric light and dark themes in mapData.
    CustomMapLayout(
        modifier = Modifier.fillMaxSize(),
        mapState = mapState,
        locations = emptyList<LocationModel>(),
        token = mapData.token,
        mapContextConfiguration = TollCalculatorSelectMapConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                title = title,
                onClose = onClose
            ),
            buttonConfiguration = MapContextButtonConfiguration(
                text = stringResource(R.string.save),
                isEnabled = true,
                onClick = onSave
            ),
            tooltipContent = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tooltip shows the address exactly as given, so an empty string yields an
                    // empty tooltip.
                    Text(
                        text = address,
                        color = TalreZoTheme.colorScheme.getSecondaryDark500(),
                        style = TalreZoTheme.typography.getTextRegularS()
                    )
                }
            }, onCenterMyLocationButtonClick = {
                // request location permissions again
                displayPermissionsDialog.value = true
                executedOnPermissionResult = true
            }), mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = mapData.styles.electric.lightTheme,
            darkTheme = mapData.styles.electric.darkTheme
        ), myLocationConfiguration = MyLocationConfiguration(
            centerOnMyLocation = locationEnabled,
            onCoordinatesUpdated = {})
    )

    // displayPermissionsDialog starts as true, so the request runs on first entry, and
    // rememberSaveable keeps the flag across configuration changes. A denial always turns
    // centering off. The settings dialog appears only when the system reports that no rationale
    // should be shown.
    RequestLocationPermissions(
        requestPermission = displayPermissionsDialog,
        onGranted = {
            if (executedOnPermissionResult) {
                // Both flags are set to true again by the center button, so a later tap can turn
                // centering back on after a grant.
                locationEnabled.value = true
            }
        },
        onDenied = { shouldShowRequestRationale ->
            locationEnabled.value = false

            if (!shouldShowRequestRationale) {
                // permission denied: offer the app details settings
                displayLocationDialog.value = true
            }
        })

    // Confirming opens the app's details screen in system settings, the only place the user can
    // grant a permission once rationale is no longer shown. Visibility is bound to
    // displayLocationDialog, which uses plain remember and so is not restored after recreation.
    CustomDialog(
        title = stringResource(id = R.string.permission_location_settings_dialog_title),
        message = stringResource(id = R.string.permission_location_settings_dialog_message),
        confirmButtonText = stringResource(id = R.string.permission_settings_dialog_confirm),
        dismissButtonText = stringResource(id = R.string.permission_settings_dialog_dismiss),
        showDialog = displayLocationDialog,
        onConfirm = {
            context.navigateToApplicationDetailsSettings()
        }
    )
}
