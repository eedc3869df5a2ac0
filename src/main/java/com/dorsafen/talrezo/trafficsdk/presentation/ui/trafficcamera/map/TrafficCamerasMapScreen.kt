/*
 * Shows traffic cameras on a map and drives everything from the view model's collected UI state.
 * Tapping a camera asks the view model to load it, and a bottom sheet then shows either that
 * camera's card or an error section. Values from each Data state are copied into saveable holders
 * and locals and then passed down to the map and sheet composables. Two snackbar hosts report
 * generic errors and favorite changes, and the error flag is reset in the view model after its
 * snackbar finishes.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.CustomMapLayout
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.MapStyleConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.TrafficCameraMapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.camera.model.ServiceData
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.common.CameraImageCard
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.scaffold
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.BottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.theme.expandable
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import timber.log.Timber

/**
 * Timber tag for the per-recomposition state log below.
 */
private const val SCREEN_TAG = "TrafficCamerasMapScreen"

@Composable
fun TrafficCamerasMapScreen(
    modifier: Modifier = Modifier,
    model: TrafficCamerasMapViewModel = hiltViewModel(),
    mapState: MapState,
    onClose: () -> Unit,
) {
    // Only the Data branch of the when below renders anything, so any other state subtype shows an
    // empty screen.
    val uiState by model.trafficCamerasMapUiState.collectAsState()

    // Runs on every recomposition of this function, not only when a new state is emitted.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // Saveable holders, but each Data recomposition overwrites them from the state, so a null
    // mapData resets them to null.
    val mapToken = rememberSaveable { mutableStateOf<String?>(null) }
    val mapTheme = rememberSaveable { mutableStateOf<Pair<String, String>?>(null) }

    // Separate hosts let errors and informational messages use different snackbar themes, each
    // shown by its own CustomSnackBar below.
    val snackBarStateError = remember { SnackbarHostState() }
    val snackBarState = remember { SnackbarHostState() }
    val isFilterBottomSheetOpen = rememberSaveable { mutableStateOf(false) }

    // Plain locals, recomputed from the state on each recomposition and read by the sheet content
    // lambda.
    var cameraData: MapTrafficCamera? = null
    var locations = listOf<LocationModel>()
    var isLoading = false
    var isLoadingCameraError = false

    when (val state = uiState) {
        is TrafficCamerasMapUiState.Data -> {
            val isInitializing = state.initializing
            isLoading = state.isLoading
            isLoadingCameraError = state.isLoadingCameraError
            isFilterBottomSheetOpen.value = state.openCameraDetails

            mapToken.value = state.mapData?.token
            // Only the electric style is used, packed as (light, dark); the result is null if
            // mapData, styles or electric is null.
            mapTheme.value = state.mapData?.styles?.electric?.let { theme ->
                theme.lightTheme to theme.darkTheme
            }

            locations = state.locations
            cameraData = state.cameraData

            // Resolved here because stringResource is composable and cannot be called inside the
            // LaunchedEffect coroutine.
            val genericError = stringResource(id = R.string.generic_snack_bar_error_message)

            // Keyed on the flag, so the effect restarts when it flips. showSnackbar suspends until
            // the message is dismissed or times out, and resetError runs only after that. This
            // lets a later error flip the key to true again.
            LaunchedEffect(key1 = state.isSnackBarError, block = {
                if (state.isSnackBarError) {
                    snackBarStateError.showSnackbar(genericError, withDismissAction = true)

                    model.resetError()
                }
            })

            // Null means there is no favorite change to report. The effect is keyed on the
            // Boolean, so two successive "added" results show only one snackbar unless the value
            // passes through null in between, which removes the effect from composition.
            state.isFavoriteAdded?.let { isFavoriteAdded ->
                val message = if (isFavoriteAdded) {
                    stringResource(R.string.camera_favorites_added)
                } else {
                    stringResource(R.string.camera_favorites_removed)
                }

                LaunchedEffect(
                    key1 = isFavoriteAdded,
                    block = { snackBarState.showSnackbar(message, withDismissAction = true) })
            }

            // While initializing, only the full-screen loader is composed, and the map, sheet and
            // snackbars are not.
            if (isInitializing) {
                LoadingContent()
            } else {
                Box {
                    TrafficCamerasMapScreenContent(
                        modifier = modifier,
                        mapState = mapState,
                        mapToken = mapToken.value,
                        mapTheme = mapTheme.value,
                        availableLocations = locations,
                        onOpenTrafficCameraDetails = { model.getCamera(it.locationId, it.serviceResourceId) },
                        onClose = onClose,
                    )

                    // The sheet shimmers while isLoading is true, and its content is chosen when
                    // the lambda runs.
                    CustomBottomSheet.scaffold(
                        showBottomSheet = isFilterBottomSheetOpen,
                        theme = BottomSheetTheme.expandable
                            .copy(sheetShadowElevation = TalreZoTheme.elevations.shadowLevel3),
                        isShimmering = isLoading,
                        peekContent = null,
                        content = {
                            if (isLoadingCameraError) {
                                ErrorSection(
                                    modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default)
                                )
                            } else {
                                cameraData?.let { data ->
                                    BottomSheetCameraCardContent(data, model::updateFavoriteCamera)
                                } ?: ErrorSection(
                                    modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default)
                                )
                            }
                        },
                        onDismiss = {
                            model.closeCameraDetails()
                        }
                    )

                    // Both snackbars sit in the same bottom-aligned box, so if both hosts show a
                    // message at once, the messages overlap.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.BottomCenter)
                    ) {
                        CustomSnackBar(
                            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                            hostState = snackBarStateError,
                            theme = CustomSnackBarTheme.error
                        )

                        CustomSnackBar(
                            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                            hostState = snackBarState,
                            theme = CustomSnackBarTheme.default
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    // Centered full-screen loader whose content comes from a shared singleton.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(), alignment = Alignment.Center,
        content = TrafficCamerasMapScreenSingletons.loaderContent
    )
}

@Composable
private fun TrafficCamerasMapScreenContent(
    modifier: Modifier,
    mapState: MapState,
    mapToken: String?,
    mapTheme: Pair<String, String>?,
    availableLocations: List<LocationModel>,
    onOpenTrafficCameraDetails: (ServiceData) -> Unit,
    onClose: () -> Unit
) {
    // Saveable across recreation and set on each camera tap before the tap is forwarded.
    val selectedServiceData = rememberSaveable {
        mutableStateOf<ServiceData?>(null)
    }

    CustomMapLayout(
        modifier = modifier.navigationBarsPadding(),
        mapState = mapState,
        locations = availableLocations,
        mapContextConfiguration = TrafficCameraMapContextConfiguration(
            topBarConfiguration = MapContextTopBarConfiguration(
                title = stringResource(id = R.string.add_camera),
                onClose = onClose
            ),
            onCameraClicked = {
                selectedServiceData.value = it
                onOpenTrafficCameraDetails(it)
            },
            onCenterMyLocationButtonClick = {},
        ),
        mapStyleConfiguration = MapStyleConfiguration(
            lightTheme = mapTheme?.first.orEmpty(),
            darkTheme = mapTheme?.second.orEmpty()
        ),
        token = mapToken.orEmpty(),
        contextModifier = Modifier.statusBarsPadding()
    )
}

@Composable
private fun ErrorSection(
    modifier: Modifier = Modifier
) {
    // The button configuration is null, so this error state offers no retry action.
    EmptyState(
        modifier = modifier,
        TrafficCamerasMapScreenSingletons.errorIcon,
        title = stringResource(id = R.string.camera_load_error_title),
        message = stringResource(R.string.camera_load_error_message),
        buttonConfiguration = null,
        theme = EmptyStateTheme.errorTheme
    )
}

@Composable
fun BottomSheetCameraCardContent(
    cameraData: MapTrafficCamera,
    onUpdateFavorite: () -> Unit
) {
    // The page count is fixed at 1, so the pager never has a second page to swipe to.
    val pagerState = rememberPagerState { 1 }

    HorizontalPager(
        state = pagerState,
    ) { _ ->
        val favoriteColor = if (cameraData.isFavorite) {
            TalreZoTheme.colorScheme.contentYellow200Color
        } else {
            TalreZoTheme.colorScheme.contentGray200Color
        }

        CameraImageCard(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            label = cameraData.camera.cameraName,
            image = cameraData.camera.image,
            icon = TalreZoTheme.icons.favoriteFill.size24,
            iconTint = favoriteColor,
            onIconClicked = onUpdateFavorite
        )
    }
}
