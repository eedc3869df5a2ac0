/*
 * Shows the notification settings screen, drawing either a general or a parking configuration view
 * taken from the top of a view stack in the view model's UI state, or a full-screen error layout
 * when the state is an error. The screen collects notificationsUiStateFlow, sends preference
 * changes and navigation to the view model, and on every lifecycle resume re-checks exact alarm
 * access and asks for the notification permission again. Permission state lives in local Compose
 * state: checkPermission starts a POST_NOTIFICATIONS request on Android 13 and above, and the
 * result either sets permissionGranted or opens a dialog that leads to the app's system settings.
 * A second dialog leads to the alarm settings when exact alarms cannot be scheduled.
 * NotificationsConfigContent supplies the shared scaffold and top bar, and the two previews render
 * it with fixed inputs.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.dorsafen.commons.core.presentation.navigateToApplicationAlarmSettings
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.permission.common.RequestPermissions
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.domain.notifications.model.NotificationsPreferenceModel
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content.NotificationsGeneralConfigsContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.content.NotificationsParkingConfigsContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import timber.log.Timber

const val ALERTS_TAG: String = "ALERTS_TAG"
/**
 * Tag for the Timber debug line that logs the collected UI state.
 */
private const val SCREEN_TAG: String = "NotificationsConfigScreen"

/**
 * The padding argument becomes bottom padding on the outer box, while modifier goes to the
 * scaffold. onBackClick runs only when back is pressed at the first configuration level or when
 * the error layout is closed.
 */
@Composable
public fun NotificationsConfigScreen(
    modifier: Modifier = Modifier,
    model: NotificationsConfigViewModel = hiltViewModel(),
    padding: Dp = 0.dp,
    onBackClick: () -> Unit
) {
    val uiState by model.notificationsUiStateFlow.collectAsState()
    // This runs on every recomposition of the screen, so the same state can be logged more than
    // once.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    val context = LocalContext.current
    // The returned event changes with each lifecycle transition, so the LaunchedEffect keyed on it
    // runs again every time.
    val event = rememberLifecycleEvent()

    // Starts true, so the permission request (API 33+) runs on first composition. It is shared as
    // a MutableState with RequestPermissions and both content views, and setting it to true asks
    // again.
    val checkPermission = remember { mutableStateOf(true) }
    // Below API 33 there is no runtime notification permission, so this starts true and nothing
    // below changes it. For example, it is true on API 31, while on API 34 it stays false until
    // onGranted runs.
    val permissionGranted = remember { mutableStateOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) }
    // rememberSaveable keeps dialog visibility across configuration changes, unlike the plain
    // remember used for the permission flags.
    val openNotificationsDialog = rememberSaveable { mutableStateOf(false) }
    val openAlarmsDialog = rememberSaveable { mutableStateOf(false) }
    val snackBarState = remember { SnackbarHostState() }

    LaunchedEffect(event) {
        // A resume also covers returning from the system settings screens opened by the dialogs,
        // so changes made there are picked up here.
        if (event.isOnResume) {
            model.checkAlarmPermissions()
            checkPermission.value = true
        }
    }

    // Binding uiState to a local val lets the smart cast to Data hold inside the lambdas below.
    when (val state = uiState) {
        is NotificationsConfigUiState.Data -> {
            // Goes back one configuration level, or leaves the screen from the first one
            val onNavigateBack: () -> Unit = {
                if (state.configViewTypeStackSize > 1) {
                    model.navigateBack()
                } else {
                    onBackClick()
                }
            }

            // Routes system back through the same stack logic as the top bar arrow.
            BackHandler(enabled = true, onBack = onNavigateBack)

            // Resolved during composition because stringResource is composable and cannot be
            // called inside the LaunchedEffect.
            val errorMessage = stringResource(R.string.generic_snack_bar_error_message)

            // Keyed on the flag, so a snackbar appears each time it changes to true; a flag that
            // stays true does not show it again. showSnackbar suspends until the snackbar is
            // dismissed.
            LaunchedEffect(state.showSnackBarError) {
                if (state.showSnackBarError) {
                    snackBarState.showSnackbar(
                        message = errorMessage,
                        withDismissAction = true
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = padding),
                contentAlignment = Alignment.TopStart
            ) {
                // last() throws NoSuchElementException on an empty list, so a Data state reaching
                // this point must hold at least one view type.
                NotificationsConfigContent(
                    modifier = modifier,
                    configViewType = state.configViewTypeStack.last(),
                    onNavigateBack = onNavigateBack
                ) { innerPadding, configType ->
                    when (configType) {
                        NotificationsConfigViewType.GENERAL -> {
                            NotificationsGeneralConfigsContent(
                                paddingValues = innerPadding,
                                hasPermission = permissionGranted.value,
                                checkPermissionOnToggle = checkPermission,
                                currentNotificationsConfig = state.notificationsPreferenceModel,
                                onParkingClicked = {
                                    // Notification permission first, then exact alarm access, before the parking settings
                                    when {
                                        // Example: on API 34 without the permission, a tap only
                                        // re-triggers the permission request, and navigation waits
                                        // for a later tap.
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionGranted.value -> {
                                            checkPermission.value = true
                                        }

                                        // On API 31–32 only this alarm check applies. On API 33+
                                        // it is reached only once the permission is granted, and
                                        // if canScheduleExactAlarms is false the alarm dialog
                                        // opens instead of navigating.
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !state.canScheduleExactAlarms -> {
                                            openAlarmsDialog.value = true
                                        }

                                        else -> {
                                            // Pushes PARKING onto the stack, so with a stack size
                                            // of 2 the next back press calls navigateBack instead
                                            // of leaving.
                                            model.navigateTo(NotificationsConfigViewType.PARKING)
                                        }
                                    }
                                },
                                onUpdateNotificationsPreferences = model::updateNotificationsPreferences
                            )
                        }

                        NotificationsConfigViewType.PARKING -> {
                            // The parking view is enabled only while the notification permission
                            // is held.
                            NotificationsParkingConfigsContent(
                                paddingValues = innerPadding,
                                isEnabled = permissionGranted.value,
                                checkPermissionOnToggle = checkPermission,
                                currentNotificationsConfig = state.notificationsPreferenceModel,
                                onUpdateNotificationsPreferences = model::updateNotificationsPreferences
                            )
                        }
                    }

                    // Drawn after the view content inside the scaffold body, so it covers it.
                    if (state.isLoading) {
                        LoaderLayer(modifier = Modifier.fillMaxSize(), content = ComposableSingletons.loaderContent)
                    }
                }

                // Placed in the outer box after the content, so it is drawn above the scaffold and
                // stays above the bottom padding.
                CustomSnackBar(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(TalreZoTheme.paddingDimensions.default),
                    hostState = snackBarState,
                    theme = CustomSnackBarTheme.error
                )
            }
        }

        is NotificationsConfigUiState.Error -> {
            // This branch registers no BackHandler, so system back gets the default handling, and
            // the close action calls onBackClick directly.
            GenericStateLayout(
                modifier = Modifier.fillMaxHeight(),
                title = stringResource(R.string.generic_error_message),
                description = stringResource(R.string.generic_error_description),
                image = TalreZoTheme.illustrations.multiservices.genericError,
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onBackClick
                )
            )
        }
    }

    // Sits outside the when, so the request and its denial dialog work in both the data and error
    // states.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissions = listOf(Manifest.permission.POST_NOTIFICATIONS)

        // A denial marks the permission as missing and offers the settings dialog, since the
        // system may stop showing the prompt.
        RequestPermissions(
            permissions = notificationPermissions,
            requestPermission = checkPermission,
            onGranted = {
                permissionGranted.value = true
            },
            onDenied = {
                permissionGranted.value = false
                openNotificationsDialog.value = true
            }
        )
    }

    // Confirming opens the app details settings, and the resume on return asks for the permission
    // again.
    CustomDialog(
        title = stringResource(R.string.permission_notifications_settings_dialog_title),
        message = stringResource(R.string.permission_notifications_settings_dialog_message),
        confirmButtonText = stringResource(R.string.permission_settings_dialog_confirm),
        dismissButtonText = stringResource(R.string.permission_settings_dialog_dismiss),
        showDialog = openNotificationsDialog,
        onConfirm = {
            context.navigateToApplicationDetailsSettings()
        }
    )

    // Confirming opens the app's alarm settings, and on return the resume handler calls
    // checkAlarmPermissions to refresh canScheduleExactAlarms.
    CustomDialog(
        title = stringResource(R.string.permission_alarms_settings_dialog_title),
        message = stringResource(R.string.permission_notifications_settings_dialog_message),
        confirmButtonText = stringResource(R.string.permission_settings_dialog_confirm),
        dismissButtonText = stringResource(R.string.permission_settings_dialog_dismiss),
        showDialog = openAlarmsDialog,
        onConfirm = {
            context.navigateToApplicationAlarmSettings()
        }
    )
}

/**
 * Wraps the caller's content in a Scaffold whose top bar back icon calls onNavigateBack. It passes
 * the scaffold's inner padding and the given view type to content, so the caller chooses what to
 * draw for each type.
 */
@Composable
fun NotificationsConfigContent(
    modifier: Modifier,
    configViewType: NotificationsConfigViewType,
    onNavigateBack: () -> Unit,
    content: @Composable (PaddingValues, NotificationsConfigViewType) -> Unit
) {
    // fillMaxSize is added to the caller's modifier, so the scaffold always fills the available
    // space.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.notifications_services_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onNavigateBack
            )
        }
    ) { paddingValues ->
        content(paddingValues, configViewType)
    }
}

/**
 * Renders the general view with the permission marked granted and preferences taken from a Data
 * state built with an empty stack. This is fine here because last() is never called on it.
 */
@PreviewLightDark
@Composable
private fun NotificationsContentGeneralPreview() {
    TalreZoTheme {
        NotificationsConfigContent(
            modifier = Modifier,
            configViewType = NotificationsConfigViewType.GENERAL,
            onNavigateBack = { }
        ) { innerPadding, configViewType ->
            Box(modifier = Modifier.padding(innerPadding)) {
                when (configViewType) {
                    NotificationsConfigViewType.GENERAL -> {
                        NotificationsGeneralConfigsContent(
                            paddingValues = innerPadding,
                            hasPermission = true,
                            checkPermissionOnToggle = remember { mutableStateOf(false) },
                            currentNotificationsConfig = NotificationsConfigUiState.Data(configViewTypeStack = listOf(), configViewTypeStackSize = 0).notificationsPreferenceModel,
                            onParkingClicked = {},
                            onUpdateNotificationsPreferences = {}
                        )
                    }

                    NotificationsConfigViewType.PARKING -> {
                        NotificationsParkingConfigsContent(
                            paddingValues = innerPadding,
                            isEnabled = true,
                            checkPermissionOnToggle = remember { mutableStateOf(false) },
                            currentNotificationsConfig = NotificationsConfigUiState.Data(configViewTypeStack = listOf(), configViewTypeStackSize = 0).notificationsPreferenceModel,
                            onUpdateNotificationsPreferences = {}
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the parking view with the same fixed inputs. The inner views get empty PaddingValues
 * because the surrounding Box already applies the scaffold padding.
 */
@PreviewLightDark
@Composable
private fun NotificationsContentParkingPreview() {
    TalreZoTheme {
        NotificationsConfigContent(
            modifier = Modifier,
            configViewType = NotificationsConfigViewType.PARKING,
            onNavigateBack = { }
        ) { innerPadding, configViewType ->
            Box(modifier = Modifier.padding(innerPadding)) {
                when (configViewType) {
                    NotificationsConfigViewType.GENERAL -> {
                        NotificationsGeneralConfigsContent(
                            paddingValues = PaddingValues(),
                            hasPermission = true,
                            checkPermissionOnToggle = remember { mutableStateOf(false) },
                            currentNotificationsConfig = NotificationsConfigUiState.Data(configViewTypeStack = listOf(), configViewTypeStackSize = 0).notificationsPreferenceModel,
                            onParkingClicked = {},
                            onUpdateNotificationsPreferences = {}
                        )
                    }

                    NotificationsConfigViewType.PARKING -> {
                        NotificationsParkingConfigsContent(
                            paddingValues = PaddingValues(),
                            isEnabled = true,
                            checkPermissionOnToggle = remember { mutableStateOf(false) },
                            currentNotificationsConfig = NotificationsConfigUiState.Data(configViewTypeStack = listOf(), configViewTypeStackSize = 0).notificationsPreferenceModel,
                            onUpdateNotificationsPreferences = {}
                        )
                    }
                }
            }
        }
    }
}
