/*
 * Runs a permission onboarding flow in Compose. It shows a loader until the view model emits data,
 * then runs a missing-permission check once and steps through the pending content types one at a
 * time. Only the first entry of contentTypes is shown, and skipping it calls removeContentType, so
 * the next emission brings up the following type. Two saveable flags, a request trigger and a
 * background-location stage, are created in the Data branch and passed down so that button clicks
 * can fire the shared RequestPermissions helper. When no content type is left, the screen closes
 * itself.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions
import com.dorsafen.commons.core.presentation.navigateToApplicationAlarmSettings
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.permission.CheckForMissingPermissions
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.content.PermissionLocation
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.content.PermissionNotifications
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.PermissionContentType
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.state.PermissionUiState
import com.dorsafen.talrezo.uitoolkit.ui.layout.permission.PermissionsLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import timber.log.Timber

private const val SCREEN_TAG = "PermissionsScreen"

@Composable
fun PermissionsScreen(
    model: PermissionsViewModel = hiltViewModel(),
    onClose: () -> Unit,
) {
    // collectAsState recomposes on every emission, so the log line below runs on each
    // recomposition, not only when the state changes.
    val uiState by model.permissionUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("new state: $uiState")

    // Kept with rememberSaveable so a configuration change does not run the missing-permission
    // check again.
    var requestPermission by rememberSaveable { mutableStateOf(true) }

    when (val state = uiState) {
        is PermissionUiState.Loading -> PageLoading()
        is PermissionUiState.Data -> {
            // Request trigger for the current content, passed as MutableState so a child can set
            // it to true from a click callback.
            val requestContentPermission = rememberSaveable { mutableStateOf(false) }
            // False means the foreground location stage; it is set to true after the foreground
            // grant so the same content asks for background location next.
            val isBackgroundLocationPermission = rememberSaveable { mutableStateOf(false) }
            // The missing-permission check runs once per visit; it leaves out the permissions
            // already checked in an earlier visit, then the flow goes on to the per-type content.
            if (requestPermission) {
                // If everything is already granted, the model records all as granted and the
                // screen closes; otherwise the permissions to request go to
                // checkPermissionToRequest.
                CheckForMissingPermissions(
                    permissionsToCheck = state.previouslyCheckedPermissions,
                    isEnabled = state.canScheduleExactAlarms,
                    onPermissionGranted = {
                        model.setAllPermissionsGranted()
                        onClose.invoke()
                    },
                    onRequestPermissions = model::checkPermissionToRequest,
                )
                // Cleared in the same composition pass, so the next recomposition takes the
                // content branch and the check leaves the composition.
                requestPermission = false
            } else {
                // A null list and an empty list both give null here, which leads to closing.
                val contentType = state.contentTypes?.firstOrNull()

                if (contentType == null) {
                    // Keyed on Unit so onClose runs once when this branch enters the composition,
                    // not on every recomposition.
                    LaunchedEffect(Unit) {
                        onClose.invoke()
                    }
                } else {
                    // onClose maps to removeContentType, so skipping drops the head of the list
                    // and the next type shows after the state updates.
                    PermissionContent(
                        contentType = contentType,
                        requestPermission = requestContentPermission,
                        isBackgroundLocationPermission = isBackgroundLocationPermission,
                        onNotificationChecked = model::setNotificationPermissionChecked,
                        onLocationPermissionGranted = model::setLocationPermissionGranted,
                        onLocationPermissionDenied = model::setLocationPermissionDenied,
                        onAlarmPermissionChecked = model::setAlarmsPermissionChecked,
                        onClose = model::removeContentType,
                    )

                }
            }
        }
    }
}

/**
 * Picks the content by type and API level; NOTIFICATIONS below API 33 and ALARMS below API 31 draw
 * nothing and call no callback.
 */
@Composable
fun PermissionContent(
    contentType: PermissionContentType,
    requestPermission: MutableState<Boolean>,
    isBackgroundLocationPermission: MutableState<Boolean>,
    onNotificationChecked: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onAlarmPermissionChecked: () -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // POST_NOTIFICATIONS is a runtime permission only from API 33, which is also what the
    // @RequiresApi on the target requires.
    if (contentType == PermissionContentType.NOTIFICATIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Both the granted callback and the result callback go to onNotificationChecked, so the
        // Boolean result is ignored and a denial also marks notifications as checked.
        PermissionNotificationContent(
            requestPermission = requestPermission,
            onNotificationChecked = {
                onNotificationChecked()
            },
            onRequestPermission = {
                requestPermission.value = true
            },
            onNotificationResult = {
                onNotificationChecked()
            },
            onClose = onClose,
        )
    } else if (contentType == PermissionContentType.LOCATION) {
        // On API 29 and above the first click asks for fine and coarse location; their grant flips
        // both flags, which recomposes into the background stage and fires that request. Only the
        // second grant reaches the model, while below API 29 the first grant does.
        PermissionLocationContent(
            requestPermission = requestPermission,
            isBackgroundLocationPermission = isBackgroundLocationPermission,
            onRequestPermission = {
                requestPermission.value = true
            },
            onLocationPermissionGranted = {
                // On Android 10+, request background permission after foreground
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isBackgroundLocationPermission.value) {
                    requestPermission.value = true
                    isBackgroundLocationPermission.value = true
                } else {
                    onLocationPermissionGranted()
                }
            },
            onLocationPermissionDenied = {
                onLocationPermissionDenied()
            },
            onClose = onClose
        )
    } else if (contentType == PermissionContentType.ALARMS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
         // Marks alarms as checked right after opening the settings screen, without waiting for
         // the user's choice there.
         PermissionAlarmContent(
             onAlarmRequest = {
                 context.navigateToApplicationAlarmSettings()
                 onAlarmPermissionChecked()
             },
             onClose = onClose
         )
    }
}

/**
 * Shows the explanation page, whose configure button sets the shared trigger that
 * RequestPermissions receives.
 */
@Composable
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private fun PermissionNotificationContent(
    requestPermission: MutableState<Boolean>,
    onRequestPermission: () -> Unit,
    onNotificationChecked: () -> Unit,
    onNotificationResult: (result: Boolean) -> Unit,
    onClose: () -> Unit
) {

    PermissionNotifications(
        onConfigureNotification = onRequestPermission,
        onSkip = onClose
    )

    // The positional arguments are the trigger state and the result callback.
    RequestPermissions(
        permissions = listOf(android.Manifest.permission.POST_NOTIFICATIONS),
        requestPermission,
        onGranted = onNotificationChecked,
        onNotificationResult
    )
}

@Composable
private fun PermissionLocationContent(
    requestPermission: MutableState<Boolean>,
    isBackgroundLocationPermission: MutableState<Boolean>,
    onRequestPermission: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    onLocationPermissionDenied: (result: Boolean) -> Unit,
    onClose: () -> Unit
){
    PermissionLocation(
        onConfigureLocation = onRequestPermission,
        onSkip = onClose
    )

    // The stage flag selects which permission set is handed to RequestPermissions; the trigger
    // state is shared by both stages.
    if (isBackgroundLocationPermission.value) {
        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so on older versions the background
        // stage draws only the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RequestPermissions(
                permissions = listOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                requestPermission,
                onGranted = onLocationPermissionGranted,
                onLocationPermissionDenied
            )
        }
    } else {
        RequestPermissions(
            permissions = listOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            requestPermission,
            onGranted = onLocationPermissionGranted,
            onLocationPermissionDenied
        )
    }
}

@Composable
@RequiresApi(Build.VERSION_CODES.S)
private fun PermissionAlarmContent(
    onAlarmRequest: () -> Unit,
    onClose: () -> Unit
){
    // Uses the notification illustration together with the alarm strings.
    val page = ImagePainterPage(
        painter = painterResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_permission_notifications),
        title = stringResource(R.string.permission_alarms_title),
        headerTitle = stringResource(R.string.permission_alarms_description),
    )

    // The primary button opens the alarm settings and the secondary button skips this content
    // type.
    PermissionsLayout(
        page = page,
        primaryButtonText = stringResource(R.string.permission_alarms_button),
        secondaryButtonText = stringResource(R.string.permission_skip_button),
        onPrimaryButtonClick = onAlarmRequest,
        onSecondaryButtonClick = onClose
    )
}

@Composable
private fun PageLoading() {
    // Transparent, so the loader overlays whatever is behind it while the state loads.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent,
        alignment = Alignment.Center,
        content = permissionsLoaderLayer,
    )
}
