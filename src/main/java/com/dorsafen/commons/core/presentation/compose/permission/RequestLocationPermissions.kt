/*
 * Requests fine and coarse location in one prompt through the shared permission composable, so
 * onGranted runs only once both are granted, and onDenied receives the rationale flag.
 */
package com.dorsafen.commons.core.presentation.compose.permission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions

@Composable
fun RequestLocationPermissions(requestPermission: MutableState<Boolean>,
                               onGranted: () -> Unit,
                               onDenied: (Boolean) -> Unit) {
    // Nothing is asked while requestPermission is false, and a result resets it to false.
    RequestPermissions(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        requestPermission = requestPermission,
        onGranted = onGranted,
        onDenied = onDenied
    )
}
