/*
 * Shows the location-permission screen from the view model's state and reports the user's outcome
 * back to the view model. The public composable collects the state and maps grant and denial to
 * view model calls, each followed by onClose. The private content composable sends the user to the
 * app's system settings and remembers that it did. On the next resume it asks for location
 * permission again. Grant or denial from that request feed the same callbacks as the skip button.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.content.PermissionLocation

import timber.log.Timber

private const val SCREEN_TAG = "PermissionsUnavailableScreen"

@Composable
fun PermissionsUnavailableScreen(
    model: PermissionsUnavailableViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // Recomposes on each new state, and the log below runs on every such recomposition.
    val permissionUiState by model.permissionUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("new state: $permissionUiState")

    when (val uiState = permissionUiState) {
        is PermissionUnavailableUiState.Data -> PermissionsUnavailableScreenContent(
            type = uiState.contentType,
            onPermissionGranted = {
                model.setLocationPermissionGranted()
                onClose()
            },
            onPermissionDenied = {
                val isPermissionDenied =
                    uiState.isLocationPermissionUnavailableForThreeMonths

                if (isPermissionDenied) {
                    // The denial is recorded in the view model only when the flag is set, and the
                    // screen closes either way.
                    model.setLocationPermissionDenied()
                    onClose()
                } else {
                    onClose()
                }
            }
        )
    }
}

@Composable
private fun PermissionsUnavailableScreenContent(
    type: PermissionUnavailableContentType,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    val context = LocalContext.current
    val event = rememberLifecycleEvent()
    // Saveable, so the settings trip is still known if the activity is recreated while the user is
    // in settings.
    var navigatedToSettings by rememberSaveable { mutableStateOf(false) }
    val requestPermission = rememberSaveable { mutableStateOf(false) }

    when (type) {
        PermissionUnavailableContentType.MISSING_LOCATION_PERMISSION ->
            PermissionLocation(
                modifier = Modifier.systemBarsPadding(),
                onConfigureLocation = {
                    context.navigateToApplicationDetailsSettings()
                    navigatedToSettings = true
                },
                onSkip = onPermissionDenied
            )
    }
    // Ask for the permission again once the user comes back from the app settings
    LaunchedEffect(event) {
        // The effect reruns on each lifecycle event change, and only a resume after visiting
        // settings triggers a new request, so a plain resume sets nothing.
        if (event.isOnResume) {
            if (navigatedToSettings) {
                requestPermission.value = true
            }
        }
    }
    // Receives the same state holder that the resume effect sets to true.
    RequestLocationPermissions(
        requestPermission = requestPermission,
        onGranted = onPermissionGranted,
        onDenied = { shouldShowRequestRationale ->
            onPermissionDenied()
        }
    )
}
