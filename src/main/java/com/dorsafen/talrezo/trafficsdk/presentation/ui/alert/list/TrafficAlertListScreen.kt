/*
 * Shows a paged list of traffic alerts, lets the user remove one after a confirmation sheet, shows
 * a loader while the removal runs and an error snackbar if it fails. TrafficAlertListScreen reads
 * the view model's UI state and paged alerts. It sends a remove request from the list content
 * through a remembered id and the bottom sheet to viewModel.removeTrafficAlert. It refreshes the
 * paged items after a successful removal and on every resume. TrafficAlertListScreenContent builds
 * the scaffold and, from Android 13, checks the notification permission again on each resume,
 * keeping a denial flag that is passed to the list body.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.commons.core.presentation.compose.permission.RequestNotificationsPermission
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertPeriodModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.enums.WeekDay
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionOrientation
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayEntryPointModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayPointModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.ActionBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Combines the view model's UI state with the paged alerts and keeps the alert chosen for removal
 * in local state, so the confirmation sheet can act on it later.
 */
@Composable
fun TrafficAlertListScreen(
    viewModel: TrafficAlertsListViewModel = hiltViewModel(),
    onNavigateToAdd: () -> Unit,
    onNavigateToEdit: (TrafficAlertModel) -> Unit,
    onClose: () -> Unit
) {
    // The latest lifecycle event is the key of the resume effect at the end, so that effect
    // restarts on every event change.
    val lifecycle = rememberLifecycleEvent()
    val modelState by viewModel.trafficAlertsListUiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState()
    val snackBarState = remember { SnackbarHostState() }

    // A plain var, set back to the default theme on every recomposition, so the error theme
    // applies only while the state is RemoveAlertError.
    var snackBarTheme = CustomSnackBarTheme.default
    val trafficAlerts = viewModel.alerts.collectAsLazyPagingItems()

    // Holds the id chosen from the list until the sheet is confirmed or cancelled; null means
    // nothing is pending, so a confirm with null only hides the sheet.
    var removeAlertId: Long? by remember { mutableStateOf(null) }

    // Each branch is evaluated during composition, so the LaunchedEffect inside a branch is
    // composed only while the state matches that branch and starts again when the state re-enters
    // it.
    val isLoading =
        when (val trafficAlertsListUiState = modelState) {
            is TrafficAlertsListUiState.RemoveAlertLoading -> {
                true
            }

            is TrafficAlertsListUiState.RemoveAlertSuccess ->  {
                // Runs once each time the state becomes RemoveAlertSuccess and reloads the list so
                // the removed alert disappears; the state is not reset here.
                LaunchedEffect(Unit) {
                    trafficAlerts.refresh()
                }

                false
            }

            is TrafficAlertsListUiState.RemoveAlertError -> {
                // Resolved during composition because stringResource is composable and cannot be
                // called inside the coroutine below.
                val errorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
                snackBarTheme = CustomSnackBarTheme.error

                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // resetState runs only after that, and the error theme stays in use while it
                // shows.
                LaunchedEffect(Unit) {
                    snackBarState.showSnackbar(
                        message = errorMessage,
                        withDismissAction = true
                    )

                    // Leaving the error state lets a later failure enter the branch again and show
                    // a new snackbar.
                    viewModel.resetState()
                }

                false
            }
            is TrafficAlertsListUiState.None -> false
        }

    Box {
        // Removal only records the id and opens the sheet; nothing is deleted until onConfirm.
        TrafficAlertListScreenContent(
            items = trafficAlerts,
            onRemoveAlert = { id ->
                removeAlertId = id

                coroutineScope.launch {
                    sheetState.show()
                }
            },
            onNavigateToAdd = onNavigateToAdd,
            onNavigateToEdit = onNavigateToEdit,
            onClose = onClose
        )

        // While a removal is in progress only the loader is composed
        if (isLoading) {
            LoaderLayer(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator()
            }
            // This return leaves the whole function, so the snackbar host, the bottom sheet and
            // the resume effect below are not composed while isLoading is true.
            return
        }

        CustomSnackBar(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(all = TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = snackBarTheme
        )
    }

    // Both actions hide the sheet in a coroutine because hide suspends until its animation ends;
    // only confirm with a stored id calls the view model.
    ActionBottomSheet(
        sheetState = sheetState,
        message = stringResource(id = R.string.remove_this_alert_message),
        confirmIcon = TalreZoTheme.icons.trash.size24,
        confirmText = stringResource(id = R.string.delete_label),
        dismissIcon = TalreZoTheme.icons.close.size24,
        dismissText = stringResource(id = R.string.cancel_label),
        onConfirm = {
            removeAlertId?.let {
                viewModel.removeTrafficAlert(id = it)
                // Cleared after the request so a later confirm without a new selection cannot
                // remove the same alert again.
                removeAlertId = null
            }

            coroutineScope.launch {
                sheetState.hide()
            }
        },
        onCancel = {
            removeAlertId = null

            coroutineScope.launch {
                sheetState.hide()
            }
        }
    )

    // Resume
    LaunchedEffect(lifecycle) {
        // The effect restarts on every lifecycle event but reloads only on resume, for example
        // when the user comes back to this screen.
        if (lifecycle.isOnResume) {
            trafficAlerts.refresh()
        }
    }
}

/**
 * Lays out the top bar, a bottom "new alert" button and the list body, and manages the
 * notification permission flags that the list uses.
 */
@Composable
private fun TrafficAlertListScreenContent(
    items: LazyPagingItems<PagingModel<TrafficAlertModel>>,
    onRemoveAlert: (Long) -> Unit,
    onNavigateToAdd: () -> Unit,
    onNavigateToEdit: (TrafficAlertModel) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycle = rememberLifecycleEvent()

    // The denial flag uses rememberSaveable so it survives configuration changes; the check
    // trigger uses plain remember and starts as true, so the permission is checked on first
    // composition.
    val openSystemNotificationsSettings = rememberSaveable { mutableStateOf(false) }
    val checkNotificationsPermission = remember { mutableStateOf(true) }

    // Resume
    LaunchedEffect(lifecycle) {
        if (lifecycle.isOnResume) {
            // Sets the trigger back to true on each resume so the permission check runs again
            // after the user returns, for example from system settings.
            checkNotificationsPermission.value = true
        }
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.alert_traffic_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    )
            ) {
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = TalreZoTheme.paddingDimensions.default),
                    onClick = onNavigateToAdd,
                    theme = ButtonTheme.filledM,
                    text = stringResource(id = R.string.new_alert)
                )
            }
        },
        content = { paddingValues ->
            TrafficAlertListScreenContentLambda(
                trafficAlerts = items,
                onNavigateToEdit = onNavigateToEdit,
                onDeleteTrafficAlert = onRemoveAlert,
                showNotificationsAlert = openSystemNotificationsSettings,
                context = context
            )(paddingValues)
        }
    )

    // The runtime notification permission exists only from API 33 (TIRAMISU); on older versions
    // the denial flag keeps its initial false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        RequestNotificationsPermission(
            requestPermission = checkNotificationsPermission,
            onGranted = {
                openSystemNotificationsSettings.value = false
            },
            onDenied = { _ ->
                openSystemNotificationsSettings.value = true
            }
        )
    }
}

/**
 * Shared error view: an error illustration, title and message, with an optional retry button.
 */
@Composable
internal fun ErrorStateSection(
    modifier: Modifier = Modifier,
    hideRetryButton: Boolean = false,
    onRetry: () -> Unit,
) {
    EmptyState(
        modifier = modifier,
        illustration = {
            Image(
                modifier = Modifier.sizeIn(maxWidth = 80.dp, maxHeight = 80.dp),
                imageVector = ImageVector.vectorResource(R.drawable.wrong_traffic_signal),
                contentDescription = null,
            )
        },
        title = stringResource(id = R.string.error),
        message = stringResource(id = R.string.cannot_load_data),
        buttonConfiguration = if (!hideRetryButton) {
            // A null configuration, used when hideRetryButton is true, shows the state without a
            // button.
            ButtonConfiguration(
                text = stringResource(id = R.string.try_again),
                onClick = onRetry,
            )
        } else null,
        theme = EmptyStateTheme.errorTheme,
    )
}

/**
 * Preview using fixed paging data instead of the view model, so no Hilt injection is needed.
 */
@Composable
@Preview
private fun TrafficAlertsListContentPreview() {
    TalreZoTheme {
        Surface {
            TrafficAlertListScreenContent(
                items = flowOf(PagingData.from(List(3) {
                    // List(3) gives indexes 0, 1 and 2, which become the alert ids, so the preview
                    // shows three alerts that share the same route and period.
                    PagingModel(
                        "",
                        TrafficAlertModel(
                            id = it.toLong(),
                            highway = HighwayModel(1, "A1"),
                            directionPath = DirectionModel(DirectionOrientation.ASCENDING, "Lisboa", "Porto"),
                            entryPoint = HighwayEntryPointModel(1, "Lisboa", null),
                            exitPoint = HighwayPointModel(2, "Porto"),
                            period = TrafficAlertPeriodModel("08:00", "09:00", listOf(WeekDay.MONDAY))
                        )
                    )
                })).collectAsLazyPagingItems(),
                onRemoveAlert = {},
                onNavigateToAdd = {},
                onNavigateToEdit = {},
                onClose = {}
            )
        }
    }
}
