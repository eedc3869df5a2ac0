/*
 * Shows a camera-permission onboarding screen plus a follow-up dialog, driven by the Accompanist
 * permission state for CAMERA. If the permission is already granted, no screen UI is drawn and the
 * grant callback runs once. Otherwise a permissions layout offers a primary button that calls the
 * grant callback and a secondary button that opens the dialog. Confirming the dialog reuses the
 * grant callback; dismissing it calls the cancel callback. Nothing here launches the system prompt
 * itself, so that is left to the grant callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.permission

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.PermissionsLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun CameraPermissionContent(
    onGrantPermissionAction: () -> Unit,
    onCancel: () -> Unit
) {
    // Saved with rememberSaveable so an open dialog survives configuration changes; within this
    // function only the secondary button sets it to true.
    val permissionDialogVisibilityState = rememberSaveable { mutableStateOf(false) }

    // Reading the status makes this composable recompose when the status changes, which switches
    // the when branches below.
    val permissionState = rememberPermissionState(android.Manifest.permission.CAMERA)

    when (permissionState.status) {
        PermissionStatus.Granted -> {
            // Keyed on Unit so the callback fires once per entry into the Granted branch, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                onGrantPermissionAction()
            }
        }

        else -> {
            // Reached for any non-granted status, including denied with or without rationale.
            PermissionsLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                page = ImageVectorPage(
                    imageVector = TalreZoTheme.illustrations.multiservices.cameraPermission,
                    title = stringResource(id = R.string.onboarding_screen_camera_permission_title),
                    text = stringResource(id = R.string.onboarding_screen_camera_permission_description)
                ),
                primaryButtonText = stringResource(
                    id = R.string.onboarding_screen_camera_permission_grant_button
                ),
                secondaryButtonText = stringResource(
                    id = R.string.onboarding_screen_camera_permission_cancel_button
                ),
                onPrimaryButtonClick = onGrantPermissionAction,
                onSecondaryButtonClick = {
                    permissionDialogVisibilityState.value = true
                }
            )
        }
    }

    // Composed outside the when, so its visibility depends only on the shared dialog state and not
    // on the permission branch.
    CustomDialog(
        title = stringResource(R.string.onboarding_screen_camera_denied_permission_dialog_title),
        message = stringResource(R.string.onboarding_screen_camera_denied_permission_dialog_message),
        confirmButtonText = stringResource(R.string.onboarding_screen_camera_denied_permission_dialog_grant_button),
        dismissButtonText = stringResource(R.string.onboarding_screen_camera_denied_permission_dialog_cancel_button),
        showDialog = permissionDialogVisibilityState,
        onConfirm = onGrantPermissionAction,
        onDismiss = onCancel
    )
}

/**
 * Renders the screen inside the theme and a Surface with no-op callbacks.
 */
@Preview
@Composable
private fun PreviewActivation() = TalreZoTheme {
    Surface {
        CameraPermissionContent(
            onGrantPermissionAction = {},
            onCancel = {}
        )
    }
}
