/*
 * Runs the location permission request and, depending on the outcome, shows a dialog that sends
 * the user to system settings. The permission callbacks write hasLocationPermissionGranted, and
 * the dialog's confirm button later reads that same flag to choose between device location
 * settings and the app's details page. Dialog visibility is held in local state, separate from the
 * caller's requestPermission trigger.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.navigateToDeviceLocationSettings
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog

@Composable
internal fun PermissionRequestDialog(
    requestPermission: MutableState<Boolean>,
    shouldOpenSettings: Boolean,
    hasLocationPermissionGranted: MutableState<Boolean>,
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {

    val context = LocalContext.current
    // Starts hidden. Only the two permission callbacks set it to true, and CustomDialog receives
    // this same state object.
    val showDialog = remember { mutableStateOf(false) }

    // On grant the flag becomes true. With shouldOpenSettings false the dialog is shown, and its
    // button then opens device location settings; otherwise onRetry runs instead. The remember
    // keys rebuild the lambda when these inputs change.
    val onConfirm = remember(shouldOpenSettings, hasLocationPermissionGranted, onRetry) {
        {
            hasLocationPermissionGranted.value = true

            if (!shouldOpenSettings) {
                showDialog.value = true
            } else {
                onRetry()
            }
        }
    }

    // On denial the flag is cleared and onDismiss runs first. The dialog opens only when result is
    // false, and its button then leads to the app details page.
    val onPermissionResult = remember(hasLocationPermissionGranted, onDismiss) {
        { result: Boolean ->
            hasLocationPermissionGranted.value = false
            onDismiss()
            if (!result) showDialog.value = true
        }
    }

    RequestLocationPermissions(
        requestPermission = requestPermission,
        onGranted = onConfirm,
        onDenied = onPermissionResult
    )

    val title = stringResource(id = R.string.permission_location_settings_dialog_title)
    val message = stringResource(id = R.string.permission_location_settings_dialog_message)
    val confirm = stringResource(id = R.string.permission_location_settings_dialog_confirm)
    val dismiss = stringResource(id = R.string.permission_location_settings_dialog_dismiss)

    val onOpenSettings = remember(context, hasLocationPermissionGranted) {
        {
            when {
                hasLocationPermissionGranted.value -> context.navigateToDeviceLocationSettings()
                else -> context.navigateToApplicationDetailsSettings()
            }
            // Forces the lambda's return type to Unit, whatever the navigation helpers return.
            Unit
        }
    }

    CustomDialog(
        title = title,
        message = message,
        confirmButtonText = confirm,
        dismissButtonText = dismiss,
        showDialog = showDialog,
        onConfirm = onOpenSettings,
    )
}
