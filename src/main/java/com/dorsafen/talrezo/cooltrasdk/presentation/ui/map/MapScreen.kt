/*
 * Draws the scooter map screen from the single state flow of MapViewModel, and sends user actions
 * back to the view model or to the navigation callbacks. A loading state starts the map load, an
 * error state shows an error layout or leaves the screen, and a loaded state shows the map, two
 * bottom sheets, the dialogs, the upsell flow and an error snackbar. MapContent manages the
 * location permission flow: it stores a scooter request made before permission was granted and
 * replays it later, and it only asks for nearby scooters at zoom 15 or more. The parent and its
 * children share several MutableState flags. The parent writes them again on each recomposition
 * and the children can also write them, so who last wrote a flag decides whether a sheet or dialog
 * is shown.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnResume
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.permission.RequestLocationPermissions
import com.dorsafen.commons.core.presentation.navigateToApplicationDetailsSettings
import com.dorsafen.commons.core.presentation.navigateToDeviceLocationSettings
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MyLocationConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.cooltra.CooltraMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.BadgedIcon
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.CardScooter
import com.dorsafen.talrezo.uitoolkit.ui.card.scooter.Normal
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.rememberUpsellState
import com.mapbox.geojson.Point
import timber.log.Timber

/**
 * Tag for the Timber debug line that logs each new UI state this screen reads.
 */
private const val SCREEN_TAG = "MapScreen"

/**
 * Entry composable. It reads the view model state on each recomposition, derives local visibility
 * flags from it, and picks one of three branches: loading, error or map. The proximity settings
 * are not used for drawing. They are only passed on to every view model call that loads scooters
 * or the map.
 */
@Composable
internal fun MapScreen(
    viewModel: MapViewModel = hiltViewModel(),
    mapState: MapState,
    upsellHandler: UpsellHandler,
    shouldValidateProximity: Boolean,
    proximityRadius: Long,
    onClientSupportClick: () -> Unit,
    onShowRoute: () -> Unit,
    onOpenHistory: () -> Unit,
    onTerminateActiveScooter: (String) -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToActivation: () -> Unit,
    onClose: () -> Unit,
) {
    // The Surface fills the screen and keeps clear of the navigation bar, so the bottom sheets and
    // the snackbar stay above it.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // Collecting the flow here recomposes the whole screen on every emission. All the local
        // flags below are therefore recomputed from this value.
        val mapUiState by viewModel.mapUiState.collectAsState()
        Timber.tag(SCREEN_TAG).d("New state: $mapUiState")

        // Kept across recompositions so that a snackbar still showing is not lost when the state
        // changes.
        val snackBarHostState = remember { SnackbarHostState() }
        val showDialog = remember { mutableStateOf(false) }
        val upsellState = rememberUpsellState(DigitalServiceType.COOLTRA.id, true, false, true)

        // Resolved during composition, because the coroutine in the LaunchedEffect below cannot
        // call stringResource.
        val errorMessage = stringResource(id = R.string.snack_bar_error_message)
        // This flag arms scooter activation: the LaunchedEffect at the end of this function calls
        // activateScooter when it becomes true. It is set by the upsell START_TRIP_CLICK path and
        // cleared by dialog dismissal or the ERROR action.
        val isGenericErrorShown = remember { mutableStateOf(false) }
        val isLoadingActivateState = remember { mutableStateOf(false) }
        // Backs the visibility of the scooter list sheet. ScootersBottomSheet and the upsell flow
        // also write it.
        val isLoadingScooterState = remember { mutableStateOf(false) }

        // Only the Data state is handled. Any other MapUiState value throws
        // NoWhenBranchMatchedException at this point.
        val data = mapUiState as? MapUiState.Data ?: throw NoWhenBranchMatchedException()
        val cooltraMapData = data.cooltraMapData
        val cooltraMapUiData = data.cooltraMapUiData

        // The effect is keyed on the whole state, so while isGenericError stays true, each new
        // state emission shows the snackbar again. A new key cancels the showSnackbar call that is
        // still suspended.
        if (cooltraMapUiData.isGenericError) {
            LaunchedEffect(mapUiState) {
                snackBarHostState.showSnackbar(errorMessage)
            }
        }

        // This only ever sets the flag to true. Once loading or validation opens the scooter
        // sheet, it stays open across later states until the sheet's onDismiss or the upsell
        // START_TRIP_CLICK path sets the flag back to false.
        if (cooltraMapUiData.isLoadingScooter || cooltraMapUiData.isValidatingServiceStatus) {
            isLoadingScooterState.value = true
        }

        // Recomputed on every recomposition, unlike the scooter flag. The active trip sheet is
        // visible while activation is loading or while a chronometer exists. For example, a
        // non-null chronometer keeps it open, and once the chronometer is null and loading is
        // false it closes.
        isLoadingActivateState.value =
            cooltraMapUiData.isLoadingActivateScooter || cooltraMapUiData.chronometer != null

        // Mirrors the view model's dialog flag each time. Any local change that CustomDialog makes
        // to this state is overwritten by the next state emission.
        showDialog.value = cooltraMapUiData.showDialog

        // Shared back action, used by the system back handler, the map top bar and the error
        // layout. It resets the map camera state unless the position was preloaded, then calls
        // onClose.
        val onBackPressed = {
            if (!cooltraMapUiData.isPreloadedPosition) mapState.reset()
            onClose()
        }

        when {
            // LaunchedEffect(Unit) runs once each time this branch enters the composition. If the
            // state leaves the loading branch and comes back to it, the map load runs again.
            cooltraMapUiData.isLoadingMap -> {
                LaunchedEffect(Unit) {
                    loadMapWithProximity(viewModel, shouldValidateProximity, proximityRadius)
                }
                LoaderLayer(Modifier.fillMaxSize(), Color.Unspecified) { MapScreenLoaderLayer() }
            }

            else -> {
                // Termination is forwarded once while the map or error branch stays in
                // composition. Later states that still report isTerminated do not repeat the call.
                if (cooltraMapData.isTerminated) {
                    LaunchedEffect(Unit) {
                        terminateActiveScooter(cooltraMapUiData, onTerminateActiveScooter, viewModel)
                    }
                }

                when {
                    // The error layout is chosen when the map failed to load, when activation
                    // failed, or when there is no map data. Checking mapData for null here is what
                    // lets the map branch read mapData.token and mapData.styles without null
                    // handling.
                    cooltraMapUiData.isLoadingMapError
                            || cooltraMapUiData.isLoadingActivateScooterError
                            || cooltraMapData.mapData == null -> {
                        when {
                            // A payment method error renders nothing here. It only navigates away
                            // once, on entering this branch.
                            cooltraMapUiData.mapErrorType == MapErrorType.PAYMENT_METHOD_ERROR -> {
                                LaunchedEffect(Unit) {
                                    onNavigateToPaymentMethodError()
                                }
                            }

                            else -> {
                                MapErrorContent(
                                    cooltraMapUiData.mapErrorType,
                                    onClientSupportClick
                                ) {
                                    // Closing a CANT_START_TRIP_ERROR clears the error in the view
                                    // model, which keeps the user on the map. Closing any other
                                    // error leaves the screen through onBackPressed.
                                    if (cooltraMapUiData.mapErrorType != MapErrorType.CANT_START_TRIP_ERROR) {
                                        onBackPressed()
                                    } else {
                                        viewModel.resetError()
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // System back is only handled here while the map is shown. The loading and
                        // error branches do not register a handler.
                        BackHandler(onBack = onBackPressed)
                        MapContent(
                            mapState = mapState,
                            token = cooltraMapData.mapData.token,
                            styles = with(cooltraMapData.mapData.styles) {
                                // Only the cooltra light and dark style URLs are taken, as a
                                // (light, dark) pair.
                                cooltra.lightTheme to cooltra.darkTheme
                            },
                            locations = cooltraMapData.locations,
                            terminatedServicesCount = cooltraMapUiData.terminatedServicesCount,
                            onLoadScooters = { offers, coordinates ->
                                viewModel.loadScooters(
                                    offers = offers,
                                    coordinates = coordinates,
                                    shouldValidateProximity = shouldValidateProximity,
                                    proximityRadius = proximityRadius
                                )
                            },
                            onTryRequestNearByScooters = { coordinates, radius ->
                                viewModel.tryRequestNearbyScooters(
                                    coordinates = coordinates,
                                    visibleRadius = radius,
                                    shouldValidateProximity = shouldValidateProximity,
                                    proximityRadius = proximityRadius
                                )
                            },
                            centerOnScooter = cooltraMapUiData.centerOnScooter,
                            allowCenterOnMyPosition = cooltraMapUiData.allowCenterOnMyPosition,
                            locationEnabled = cooltraMapData.isLocationEnabled,
                            showDialog = showDialog,
                            mapDialogType = cooltraMapUiData.mapDialogType,
                            onCheckLocationEnabled = viewModel::checkLocationEnabled,
                            onLocationUnavailable = viewModel::showPermissionDeniedOrLocationDisabledDialog,
                            onDialogResult = viewModel::terminateScooter,
                            onDialogDismiss = {
                                isGenericErrorShown.value = false
                                viewModel.dismissDialog()
                            },
                            onClose = onBackPressed,
                            onOpenHistory = {
                                upsellState.shouldHandleReactivate(false)
                                viewModel.checkServiceStatus(mapAction = MapAction.HISTORY_CLICK)
                            },
                            onStartTripClick = viewModel::allowCenterOnMyLocation
                        )

                        // The list sheet shimmers during the same loading or validation flags that
                        // open it at the top of this function.
                        ScootersBottomSheet(
                            isValidatingScooter = cooltraMapUiData.isLoadingScooter || cooltraMapUiData.isValidatingServiceStatus,
                            isLoadingScootersError = cooltraMapUiData.isLoadingScooterError,
                            scooters = cooltraMapData.scooters.orEmpty(),
                            showBottomSheet = isLoadingScooterState,
                            onShowRoute = onShowRoute,
                            onStartTrip = { scooter ->
                                upsellState.shouldHandleReactivate(true)
                                viewModel.checkServiceStatus(scooter, MapAction.START_TRIP_CLICK)
                            },
                        )

                        // Activation loading drives both the shimmer and part of the visibility
                        // flag computed above.
                        ActiveScooterBottomSheet(
                            isLoading = cooltraMapUiData.isLoadingActivateScooter,
                            showBottomSheet = isLoadingActivateState,
                            chronometer = cooltraMapUiData.chronometer,
                            scooter = cooltraMapUiData.activeScooterInfo,
                            onContactsClick = onClientSupportClick,
                            onTerminateTrip = viewModel::showTerminateDialog
                        )

                        // handleUpsell returns a callable, which is invoked right away in this
                        // composition while checkUpsell stays true. onAllowProceed resumes
                        // whichever action the view model recorded in mapAction before the upsell
                        // check.
                        if (cooltraMapUiData.checkUpsell) {
                            upsellHandler.handleUpsell(
                                state = upsellState,
                                onActivationRequired = onNavigateToActivation,
                                onAllowProceed = {
                                    // Resume the action that triggered the upsell
                                    when (cooltraMapData.mapAction) {
                                        // This onOpenHistory is the MapScreen navigation
                                        // parameter. It is not the service check lambda passed to
                                        // MapContent under the same name.
                                        MapAction.HISTORY_CLICK -> onOpenHistory()
                                        // Closes the scooter list and arms activation: setting the
                                        // flag to true starts the LaunchedEffect at the end of
                                        // MapScreen.
                                        MapAction.START_TRIP_CLICK -> {
                                            isLoadingScooterState.value = false
                                            isGenericErrorShown.value = true
                                        }

                                        // Disarms activation, so that a later START_TRIP_CLICK can
                                        // flip the flag to true again and start a new activation.
                                        MapAction.ERROR -> isGenericErrorShown.value = false
                                        else -> {}
                                    }
                                },
                                onServiceReactivated = null,
                                onError = null,
                                onClose = { viewModel.resetUpsell() }
                            ).invoke()
                        }

                        // A full-screen overlay placed after the map and the sheets, so the error
                        // snackbar is drawn on top of them at the bottom center.
                        Box(
                            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
                        ) {
                            CustomSnackBar(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(TalreZoTheme.paddingDimensions.default),
                                hostState = snackBarHostState,
                                theme = CustomSnackBarTheme.error
                            )
                        }
                    }
                }
            }
        }

        // Keyed on the flag's value, so activateScooter runs only when the flag turns true.
        // Setting it to true again while it is already true does not run it again. It must first
        // go back to false, which dialog dismissal or the ERROR action does.
        LaunchedEffect(isGenericErrorShown.value) {
            if (isGenericErrorShown.value) viewModel.activateScooter()
        }
    }
}

/**
 * Full-screen error layout. The close action in the top bar calls onBack, and the text and button
 * depend on the error type.
 */
@Composable
private fun MapErrorContent(
    type: MapErrorType,
    onClientSupportClick: () -> Unit,
    onBack: () -> Unit,
) {
    // fillMaxHeight keeps the layout filling the Surface even though this branch draws no map.
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(
            id = when (type) {
                // Both start and stop trip errors have their own title and description. Every
                // other type falls back to the generic texts.
                MapErrorType.CANT_START_TRIP_ERROR -> R.string.cant_start_trip_error_message
                MapErrorType.CANT_STOP_TRIP_ERROR -> R.string.cant_stop_trip_error_message
                else -> R.string.generic_error_message
            }
        ),
        description = stringResource(
            id = when (type) {
                MapErrorType.CANT_START_TRIP_ERROR -> R.string.cant_start_trip_error_description
                MapErrorType.CANT_STOP_TRIP_ERROR -> R.string.cant_stop_trip_error_description
                else -> R.string.generic_error_description
            }
        ),
        image = TalreZoTheme.illustrations.multiservices.genericError,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onBack
        ),
        buttonConfiguration = when (type) {
            // A start trip error offers no support button. The user can only close it, which
            // MapScreen turns into resetError.
            MapErrorType.CANT_START_TRIP_ERROR -> null
            else -> {
                ButtonConfiguration(
                    text = stringResource(id = R.string.generic_error_button_text),
                    onClick = onClientSupportClick
                )
            }
        }
    )
}

/**
 * Map body. It wraps CustomMapLayout and owns the location permission requests, a scooter request
 * waiting for permission, and the zoom rule for nearby scooters. It reports back only through
 * callbacks and never reads the view model directly.
 */
@Composable
private fun MapContent(
    mapState: MapState,
    token: String?,
    styles: Pair<String, String>?,
    locations: List<LocationModel>,
    terminatedServicesCount: Int,
    onLoadScooters: (List<Offers>, coordinates: Point) -> Unit,
    onTryRequestNearByScooters: (coordinates: Point, distance: Double) -> Unit,
    centerOnScooter: Boolean,
    allowCenterOnMyPosition: Boolean,
    locationEnabled: Boolean,
    showDialog: MutableState<Boolean>,
    mapDialogType: MapDialogType,
    onCheckLocationEnabled: () -> Unit,
    onLocationUnavailable: () -> Unit,
    onDialogResult: (confirm: Boolean, type: MapDialogType) -> Unit,
    onDialogDismiss: () -> Unit,
    onClose: () -> Unit,
    onOpenHistory: () -> Unit,
    onStartTripClick: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // rememberSaveable keeps these three flags through configuration changes. Setting
    // requestPermission to true starts RequestLocationPermissions.
    val requestPermission = rememberSaveable {
        mutableStateOf(false)
    }
    // mapLoaded turns true once either permission callback has run. The PERMISSION_MISSING dialog
    // uses it to choose which settings screen to open.
    val mapLoaded = rememberSaveable {
        mutableStateOf(false)
    }
    // Passed to MyLocationConfiguration as its centerOnMyLocation state. It is set in the
    // permission callbacks below.
    val showMyLocation = rememberSaveable {
        mutableStateOf(false)
    }

    // Starts from the current zoom using the same 15.0 threshold as the LaunchedEffect below. This
    // avoids drawing locations for one frame when the map opens zoomed out.
    val showNearByScooters = remember {
        mutableStateOf(mapState.zoom >= 15.0)
    }
    // Holds the offers and coordinates of a tapped scooter until permission is resolved.
    // Dismissing the dialog clears it. Its presence also selects the scooter-specific wording in
    // the permission dialog.
    val pendingScootersRequest = remember {
        mutableStateOf<Pair<List<Offers>, Point>?>(null)
    }
    val pendingScootersCoordinatesRequest = remember {
        mutableStateOf<Point?>(null)
    }

    CustomMapLayout(
        modifier = Modifier.fillMaxSize(),
        mapState = mapState,
        locations = if (showNearByScooters.value) locations else emptyList(),
        mapContextConfiguration = CooltraMapContextConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                title = stringResource(R.string.map_screen_top_navigation_title),
                onClose = onClose,
                actions = {
                    BadgedIcon(
                        icon = TalreZoTheme.icons.history.size24,
                        badgeText = terminatedServicesCount.toString(),
                        displayBadge = terminatedServicesCount > 0,
                        onClick = onOpenHistory
                    )
                }
            ),
            onScooterClick = { offers, coordinates ->
                pendingScootersRequest.value = offers to coordinates
                requestPermission.value = true
            },
            onCenterMyLocationButtonClick = {
                requestPermission.value = true
                onStartTripClick()
            }
        ),
        contextModifier = Modifier.padding(
            top = TalreZoTheme.paddingDimensions.default
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = styles?.first.orEmpty(),
            darkTheme = styles?.second.orEmpty()
        ),
        token = token.orEmpty(),
        secondaryModifier = Modifier.padding(
            TalreZoTheme.paddingDimensions.default
        ),
        myLocationConfiguration = MyLocationConfiguration(centerOnMyLocation = showMyLocation,
            zoom = 15.0,
            onCoordinatesUpdated = { coordinates ->
                pendingScootersCoordinatesRequest.value = coordinates
            })
    )

    // The first callback marks the map as loaded. If location is disabled, it reports it as
    // unavailable. Otherwise it replays a stored scooter request or decides whether to center on
    // the user. The second callback receives whether permission was granted.
    RequestLocationPermissions(
        requestPermission,
        {
            mapLoaded.value = true
            if (!locationEnabled) {
                onLocationUnavailable()
            } else {
                // Replay a scooters request made before the permissions were granted
                val pendingRequest = pendingScootersRequest.value
                // The replay is followed by clearing the request, so it is sent only once even if
                // the callback runs again later, for example after locationEnabled changes.
                if (pendingRequest != null) {
                    onLoadScooters(pendingRequest.first, pendingRequest.second)
                    pendingScootersRequest.value = null
                } else {
                    // Centers on the user only when the view model allows it and is not already
                    // centering on a scooter. For example, allow true and centerOnScooter false
                    // gives true, and allow true and centerOnScooter true gives false.
                    showMyLocation.value = allowCenterOnMyPosition && !centerOnScooter
                }
            }
        },
        { granted ->
            mapLoaded.value = true
            // The second callback always turns off centering on the user, whether or not
            // permission was granted. Only a denial is reported as location unavailable.
            showMyLocation.value = false

            if (!granted) {
                onLocationUnavailable()
            }
        })

    // The show flag is the MutableState that MapScreen overwrites on each state emission.
    // allowCenterOnMyPosition here only means that a scooter request is waiting.
    MapDialog(
        show = showDialog,
        dialogType = mapDialogType,
        allowCenterOnMyPosition = pendingScootersRequest.value != null,
        onConfirm = {
            when (mapDialogType) {
                // The terminate dialog's confirm button sends false to terminateScooter. The
                // helmet and stand errors send true from the same button.
                MapDialogType.TERMINATE_TRIP -> {
                    onDialogResult(false, mapDialogType)
                }

                MapDialogType.STAND_NOT_DOWN, MapDialogType.MISSING_HELMET -> {
                    onDialogResult(true, mapDialogType)
                }

                // The dialog is dismissed before leaving the app. If a permission callback has
                // already run, the device location settings open. Otherwise the app details
                // settings open.
                MapDialogType.PERMISSION_MISSING -> {
                    onDialogDismiss()
                    when {
                        mapLoaded.value -> context.navigateToDeviceLocationSettings()
                        else -> context.navigateToApplicationDetailsSettings()
                    }
                }

                else -> {
                    // Any other dialog type, such as MAX_TRIPS_REACHED, is simply dismissed when
                    // confirmed.
                    onDialogDismiss()
                }
            }
        },
        onDismiss = {
            onDialogDismiss()
            pendingScootersRequest.value = null
        })

    // Scooters are only requested when zoomed in enough and the map is idle
    LaunchedEffect(mapState.zoom, mapState.coordinates) {
        // The effect is keyed on zoom and coordinates only. A change in isMoving alone does not
        // run it. When zoomed in and idle but visibleRadius is null, neither branch runs and
        // showNearByScooters keeps its value. For example, zoom 16, idle, with a radius sends the
        // center and that radius, while zoom 14 hides the locations.
        if (mapState.zoom >= 15.0 && !mapState.isMoving)
            mapState.visibleRadius?.let {
                showNearByScooters.value = true
                onTryRequestNearByScooters(mapState.coordinates, it)
            }
        else {
            showNearByScooters.value = false
        }
    }
    // On each resume, location availability is checked again, for example after returning from the
    // settings screens opened by the dialog.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent.isOnResume) {
            onCheckLocationEnabled()
        }
    }
    // This also runs on first composition. Each change of locationEnabled asks for permissions
    // again, so the callbacks above run with the new value.
    LaunchedEffect(locationEnabled) {
        requestPermission.value = true
    }
}

/**
 * Maps each dialog type to its title, message and buttons, then hands the shared show state to
 * CustomDialog. Every when below lists all five types and has no else branch.
 */
@Composable
private fun MapDialog(
    show: MutableState<Boolean>,
    dialogType: MapDialogType,
    allowCenterOnMyPosition: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = when (dialogType) {
        MapDialogType.TERMINATE_TRIP -> stringResource(id = R.string.map_screen_terminate_trip_dialog_title)
        MapDialogType.MISSING_HELMET,
        MapDialogType.STAND_NOT_DOWN -> stringResource(id = R.string.map_screen_terminate_error_dialog_title)

        MapDialogType.PERMISSION_MISSING -> stringResource(id = R.string.map_screen_permission_location_settings_dialog_title)
        MapDialogType.MAX_TRIPS_REACHED -> stringResource(id = R.string.map_screen_max_trips_reached_dialog_title)
    }
    val message = when (dialogType) {
        MapDialogType.TERMINATE_TRIP -> String()
        MapDialogType.MISSING_HELMET -> stringResource(id = R.string.map_screen_terminate_error_helmet_missing_dialog_message)
        MapDialogType.STAND_NOT_DOWN -> stringResource(id = R.string.map_screen_terminate_error_stand_not_down_dialog_message)
        MapDialogType.PERMISSION_MISSING -> stringResource(
            id = when {
                // The scooter wording is used only while a tapped scooter's request is waiting for
                // permission.
                allowCenterOnMyPosition -> R.string.map_screen_permission_location_settings_dialog_scooters_message
                else -> R.string.map_screen_permission_location_settings_dialog_message
            }
        )

        MapDialogType.MAX_TRIPS_REACHED -> stringResource(id = R.string.map_screen_max_trips_reached_dialog_message)
    }
    val confirm = when (dialogType) {
        MapDialogType.TERMINATE_TRIP -> stringResource(R.string.map_screen_terminate_trip_dialog_confirm)
        MapDialogType.MISSING_HELMET,
        MapDialogType.STAND_NOT_DOWN -> stringResource(R.string.map_screen_terminate_error_dialog_try_again)

        MapDialogType.PERMISSION_MISSING -> stringResource(R.string.map_screen_permission_location_settings_dialog_confirm)
        MapDialogType.MAX_TRIPS_REACHED -> stringResource(R.string.map_screen_max_trips_reached_dialog_confirm)
    }
    val dismiss = when (dialogType) {
        MapDialogType.TERMINATE_TRIP -> stringResource(R.string.map_screen_terminate_trip_dialog_dismiss)
        MapDialogType.MISSING_HELMET,
        MapDialogType.STAND_NOT_DOWN -> stringResource(R.string.map_screen_terminate_error_dialog_close)

        MapDialogType.PERMISSION_MISSING -> stringResource(R.string.map_screen_permission_location_settings_dialog_dismiss)
        // MAX_TRIPS_REACHED has no dismiss button text, so it has only a confirm button, which
        // MapContent maps to a plain dismiss.
        MapDialogType.MAX_TRIPS_REACHED -> null
    }
    CustomDialog(
        title = title,
        message = message,
        confirmButtonText = confirm,
        dismissButtonText = dismiss,
        showDialog = show,
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

/**
 * Sheet for the trip in progress. Swiping is turned off and onDismiss does nothing, so only
 * MapScreen's recomputed flag opens or closes it. Everything is drawn in the peek content, which
 * also receives the show flag.
 */
@Composable
private fun ActiveScooterBottomSheet(
    isLoading: Boolean,
    showBottomSheet: MutableState<Boolean>,
    chronometer: Chronometer?,
    scooter: ActiveScooterInfo?,
    onContactsClick: () -> Unit,
    onTerminateTrip: () -> Unit,
) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Swiping is disabled on a copy of the shared expandable theme, so other sheets using that
        // theme are not affected.
        CustomBottomSheet.scaffold(
            theme = BottomSheetTheme.expandable.copy(sheetSwipeEnabled = false),
            showBottomSheet = showBottomSheet,
            peekContent = {
                Box {
                    ActiveScooterBottomSheetContent(scooter, chronometer, onContactsClick, onTerminateTrip, showBottomSheet)
                }
            },
            content = {},
            isShimmering = isLoading,
            onDismiss = {}
        )
    }
}

/**
 * Sheet listing nearby scooters, or an error block in place of the list. Its onDismiss is one of
 * the two places that set the shared flag back to false, since MapScreen only ever sets it to
 * true.
 */
@Composable
private fun ScootersBottomSheet(
    isValidatingScooter: Boolean,
    isLoadingScootersError: Boolean,
    scooters: List<ScooterUiModel>,
    showBottomSheet: MutableState<Boolean>,
    onShowRoute: () -> Unit,
    onStartTrip: (ScooterUiModel) -> Unit,
) {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        CustomBottomSheet.scaffold(
            theme = BottomSheetTheme.expandable,
            showBottomSheet = showBottomSheet,
            peekContent = {
                Surface {
                    when {
                        // A loading error replaces the whole list. It does not appear alongside
                        // the list.
                        isLoadingScootersError -> BottomSheetErrorContent()
                        else -> {
                            MultipleScootersBottomSheetContent(
                                scooters = scooters,
                                onShowRoute = onShowRoute,
                                onStartTrip = onStartTrip
                            )
                        }
                    }
                }
            },
            content = null,
            isShimmering = isValidatingScooter,
            onDismiss = {
                showBottomSheet.value = false
            }
        )
    }
}

/**
 * Error block for bottom sheets. The optional title and its spacer are added only when a title is
 * given. The fixed error title and the optional subtitle are passed to EmptyState.
 * ScootersBottomSheet calls it with the defaults, so no title and no subtitle are shown.
 */
@Composable
fun BottomSheetErrorContent(
    title: String? = null,
    subtitle: String? = null,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.titleSmall
            )
            VerticalSpacer09()
        }
        EmptyState(
            Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default),
            { MapScreenErrorIcon() },
            stringResource(R.string.map_screen_bottom_sheet_error_title),
            subtitle,
            null,
            EmptyStateTheme.errorTheme
        )
        VerticalSpacer09()
    }
}

/**
 * Detail card for one scooter, followed by the route and start trip buttons. A null model draws
 * nothing, which is how the list shows no details until a card is tapped.
 */
@Composable
fun SingleScooterBottomSheetContent(
    scooterModel: ScooterUiModel?,
    onShowRoute: () -> Unit,
    onStartTrip: (ScooterUiModel) -> Unit,
) {
    if (scooterModel != null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CardScooter.Normal(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                name = stringResource(R.string.map_screen_active_scooter_bottom_sheet_name),
                licensePlate = scooterModel.licensePlate,
                price = scooterModel.price,
                batteryPercentage = scooterModel.batteryPercentage,
                range = scooterModel.range,
                rangeUnits = scooterModel.rangeUnits ?: stringResource(R.string.map_screen_scooters_bottom_sheet_default_range_unit)
            )
            VerticalSpacer06()

            // Start trip is enabled only when the scooter is in range. When it is disabled,
            // BottomSheetButtons adds the not-in-range message below the buttons.
            BottomSheetButtons(
                firstButtonText = stringResource(R.string.map_screen_scooters_bottom_sheet_route_button),
                secondButtonText = stringResource(R.string.map_screen_scooters_bottom_sheet_start_trip_button),
                secondButtonEnabled = scooterModel.isInRange,
                onFirstButtonClick = onShowRoute,
                onSecondButtonClick = { onStartTrip(scooterModel) }
            )
            VerticalSpacer05()
        }
    }
}

/**
 * Scooter list with a title item first and one card per scooter. Tapping a card selects it, and a
 * last item shows the selected scooter's details and buttons. Only the detail item has buttons;
 * the cards in the list only select.
 */
@Composable
fun MultipleScootersBottomSheetContent(
    scooters: List<ScooterUiModel>?,
    onShowRoute: () -> Unit,
    onStartTrip: (ScooterUiModel) -> Unit,
) {
    // A null list renders nothing. An empty list renders only the title.
    if (scooters != null) {
        // The selection is remembered without a key, so it stays after the scooters list changes,
        // even if that scooter is no longer in the list.
        val selectedScooter = remember { mutableStateOf<ScooterUiModel?>(null) }
        LazyColumn(
            modifier = Modifier.padding(
                vertical = TalreZoTheme.paddingDimensions.default
            )
        ) {
            item {
                MapScreenBottomSheetTitleItem()
            }
            // The index is not used. Items are added in list order with no explicit keys.
            itemsIndexed(scooters) { _, scooter ->
                CardScooter.Normal(
                    modifier = Modifier
                        .padding(horizontal = TalreZoTheme.paddingDimensions.default)
                        .clickable { selectedScooter.value = scooter },
                    name = stringResource(R.string.map_screen_active_scooter_bottom_sheet_name),
                    licensePlate = scooter.licensePlate,
                    price = scooter.price,
                    batteryPercentage = scooter.batteryPercentage,
                    range = scooter.range,
                    rangeUnits = scooter.rangeUnits ?: stringResource(R.string.map_screen_scooters_bottom_sheet_default_range_unit)
                )
            }
            // Always added as the last item. It draws nothing until a scooter is selected.
            item {
                SingleScooterBottomSheetContent(
                    scooterModel = selectedScooter.value,
                    onShowRoute = onShowRoute,
                    onStartTrip = onStartTrip
                )
            }
        }
    }
}

/**
 * Row of two buttons: a route button at the start and an action button at the end. Both are
 * aligned inside one full-width Box, not laid out side by side. A null text shows as an empty
 * string.
 */
@Composable
fun BottomSheetButtons(
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    firstButtonIcon: ImageVector? = TalreZoTheme.icons.route.size20,
    firstButtonEnabled: Boolean = true,
    secondButtonEnabled: Boolean = true,
    informationVisible: Boolean = true,
    firstButtonTheme: ButtonTheme = ButtonTheme.noBackgroundPrimaryM,
    secondButtonTheme: ButtonTheme = ButtonTheme.filledM,
    onFirstButtonClick: () -> Unit = {},
    onSecondButtonClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                CustomButton(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = firstButtonText.orEmpty(),
                    startIcon = firstButtonIcon,
                    onClick = onFirstButtonClick,
                    theme = firstButtonTheme,
                    enabled = firstButtonEnabled
                )
                CustomButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    text = secondButtonText.orEmpty(),
                    onClick = onSecondButtonClick,
                    theme = secondButtonTheme,
                    enabled = secondButtonEnabled
                )
            }
        }
        // The not-in-range message appears only when information is allowed and the second button
        // is disabled. For example, a scooter out of range sets secondButtonEnabled to false and
        // the message shows under the buttons.
        if (informationVisible && !secondButtonEnabled) {
            VerticalSpacer07()

            Text(
                text = stringResource(R.string.map_screen_scooters_bottom_sheet_not_in_range_message),
                modifier = Modifier.fillMaxWidth(),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    }
}
