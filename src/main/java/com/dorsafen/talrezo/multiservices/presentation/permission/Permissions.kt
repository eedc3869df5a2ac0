/*
 * Composable that reads location permission state, plus notification permission state on Android
 * 13 and later. It reports through onPermissionGranted when location is granted, and builds the
 * list of permissions still to request. Unless every tracked permission is granted and the feature
 * is enabled, it then passes that list to onRequestPermissions, which shows the actual request.
 */
package com.dorsafen.talrezo.multiservices.presentation.permission

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CheckForMissingPermissions(
    permissionsToCheck: List<String>,
    isEnabled: Boolean,
    onPermissionGranted: () -> Unit,
    onRequestPermissions: (permissions: MutableList<String>) -> Unit
) {
    // Only this list is tracked by the permission state; permissionsToCheck never adds to it and
    // only filters the request list.
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else {
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    val permissionState = rememberMultiplePermissionsState(
        permissions = permissions
    )

    val permissionsToRequest = mutableListOf<String>()

    when {
        // Everything is granted and enabled, so onRequestPermissions is not called on this pass.
        permissionState.allPermissionsGranted && isEnabled -> {
            onPermissionGranted()
            return
        }

        else -> {
            // Only the first tracked permission, fine location, is checked here, so location alone
            // counts as granted while the request list is still built.
            if (permissionState.permissions.firstOrNull()?.status == PermissionStatus.Granted) {
                onPermissionGranted()
            }
        }
    }
    // On API 31+ the exact alarm permission is requested too, unless it is already checked or enabled
    if (Build.VERSION.SDK_INT >= 31 && !permissionsToCheck.contains(Manifest.permission.SCHEDULE_EXACT_ALARM) && !isEnabled) {
        permissionsToRequest.add(Manifest.permission.SCHEDULE_EXACT_ALARM)
    }

    // Example: on API 33, with notifications denied, the feature not enabled and
    // permissionsToCheck empty, the list becomes SCHEDULE_EXACT_ALARM then POST_NOTIFICATIONS.
    permissionState.revokedPermissions.forEach {
        if (!permissionsToCheck.contains(it.permission)) {
            permissionsToRequest.add(it.permission)
        }
    }

    // Called even when the list is empty.
    onRequestPermissions(permissionsToRequest)
}
