/*
 * Shows the user's favourite traffic cameras as a loading view, an empty state or a list, with a
 * close action, an add button and a manage button. The top-level composable collects the view
 * model's UI state, flattens it into a loading flag, the camera list, an id-to-image map and an
 * error, and passes these with view-model callbacks to stateless content composables. When the
 * list first enters composition it asks the view model for an image for every camera, and rows
 * later read images through the map lookup. Removing a camera goes through a confirmation bottom
 * sheet that holds the selected id until the user confirms or cancels. An error in the state shows
 * a snackbar and is then cleared with resetError.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.ActionBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryL
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Timber tag for the debug line logged on each recomposition of the screen.
 */
private const val SCREEN_TAG = "TrafficCamerasScreen"

/**
 * Stateful entry point; by default the view model comes from Hilt, and navigation is handed back
 * to the caller through the three lambdas.
 */
@Composable
fun TrafficCamerasScreen(
    modifier: Modifier = Modifier,
    model: TrafficCamerasViewModel = hiltViewModel(),
    onNavigateToManageTrafficCameras: () -> Unit,
    onNavigateToAddTrafficCamera: () -> Unit,
    onClose: () -> Unit,
) {
    // Recomposes the screen whenever the view model emits a new state.
    val uiState by model.trafficCamerasUiState.collectAsState()
    val snackBarState = remember { SnackbarHostState() }
    // isLoading has no initializer, so every branch of the when below must assign it before it is
    // read; the other locals keep these empty defaults while the state is Initializing.
    var isLoading: Boolean
    var cameras = emptyList<TrafficFavoriteModel>()
    var cameraImages = emptyMap<String, String>()
    var error: Throwable? = null

    // Runs on every recomposition, so the same state can be logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    when (val state = uiState) {
        is TrafficCamerasUiState.Initializing -> {
            isLoading = true
        }

        is TrafficCamerasUiState.Data -> {
            // Only the Data state carries cameras, images and an error.
            cameras = state.cameras
            cameraImages = state.cameraImages
            error = state.error
            isLoading = false
        }
    }

    Box {
        // The image callback is a plain map lookup, so a row gets null until the view model has
        // put an entry for that camera id into cameraImages.
        TrafficCamerasScreenContent(
            modifier = modifier,
            isInitializing = isLoading,
            trafficCameras = cameras,
            onLoadCameraImage = { cameraId -> cameraImages[cameraId] },
            onNavigateToManageTrafficCameras = onNavigateToManageTrafficCameras,
            onNavigateToAddTrafficCamera = onNavigateToAddTrafficCamera,
            onRequestCameraImage = model::requestCameraImage,
            onRemoveCamera = model::removeFavorite,
            onClose = onClose,
        )

        // Declared after the content inside the Box, so it is drawn on top of it at the bottom
        // centre.
        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )
    }

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val errorMessage = stringResource(R.string.generic_snack_bar_error_message)

    // Keyed on error, so the effect restarts only when the error value changes; resetError turning
    // it back to null restarts it as a no-op, which lets the next non-null error show again.
    LaunchedEffect(error) {
        if (error != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so resetError
            // runs only after the user has seen the message.
            snackBarState.showSnackbar(
                message = errorMessage,
                withDismissAction = true
            )

            model.resetError()
        }
    }
}

/**
 * Stateless layout driven only by its parameters, which is what lets the preview call it with stub
 * lambdas.
 */
@Composable
internal fun TrafficCamerasScreenContent(
    modifier: Modifier,
    isInitializing: Boolean,
    trafficCameras: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    onNavigateToManageTrafficCameras: () -> Unit,
    onNavigateToAddTrafficCamera: () -> Unit,
    onRequestCameraImage: (cameraId: Long, locationId: String) -> Unit,
    onRemoveCamera: (Long) -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.traffic_cameras_title),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onClose,
                colors = TopNavigationBarColors.secondaryDark500Colors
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
                    onClick = onNavigateToAddTrafficCamera,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default),
                    text = stringResource(R.string.add_camera),
                    theme = ButtonTheme.filledM
                )
            }
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The loader takes priority: while initializing, neither the empty state nor the list
            // is shown, whatever trafficCameras holds.
            if (isInitializing) {
                LoaderLayer(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Unspecified,
                    alignment = Alignment.Center,
                    content = ComposableSingletons.loaderContent
                )
            } else if (trafficCameras.isEmpty()) {
                // Reached only after loading, when the favourites list is empty.
                EmptyStateContent()
            } else {
                CamerasListContent(
                    trafficCameras = trafficCameras,
                    onLoadCameraImage = onLoadCameraImage,
                    onRequestCameraImage = onRequestCameraImage,
                    onRemoveCamera = onRemoveCamera,
                    onNavigateToManageTrafficCameras = onNavigateToManageTrafficCameras
                )
            }
        }
    }
}

/**
 * Empty-state view with an illustration, title and message.
 */
@Composable
fun EmptyStateContent() {
    EmptyState(
        illustration = ComposableSingletons.favoriteIllustration,
        title = stringResource(R.string.no_favorite_traffic_cameras),
        message = stringResource(R.string.add_traffic_cameras_message)
    )
}

/**
 * Puts the manage button above the camera list.
 */
@Composable
fun CamerasListContent(
    trafficCameras: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    onRequestCameraImage: (cameraId: Long, locationId: String) -> Unit,
    onRemoveCamera: (Long) -> Unit,
    onNavigateToManageTrafficCameras: () -> Unit,
) {
    // End alignment pushes the manage button to the right edge.
    Column(
        modifier = Modifier.padding(
            start = TalreZoTheme.paddingDimensions.default,
            end = TalreZoTheme.paddingDimensions.default
        ),
        horizontalAlignment = Alignment.End
    ) {
        CustomButton(
            onClick = onNavigateToManageTrafficCameras,
            modifier = Modifier.padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel08,
                bottom = TalreZoTheme.paddingDimensions.default
            ),
            text = stringResource(R.string.manage_label),
            theme = ButtonTheme.noBackgroundPrimaryL
        )

        TrafficCamerasListContent(
            trafficCameras = trafficCameras,
            onLoadCameraImage = onLoadCameraImage,
            onRequestCameraImage = onRequestCameraImage,
            onRemoveCamera = onRemoveCamera
        )
    }
}

@Composable
private fun TrafficCamerasListContent(
    trafficCameras: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    onRequestCameraImage: (cameraId: Long, locationId: String) -> Unit,
    onRemoveCamera: (Long) -> Unit
) {
    // These states are remembered here and shared by every row and the bottom sheet, so all of
    // them act on the same sheet and the same selection.
    val listState = rememberLazyListState()
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the id of the camera awaiting confirmation; it starts null and goes back to null on
    // confirm or cancel.
    val selectedCameraId = remember { mutableStateOf<Long?>(null) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // Rows are built by index and receive the full list, plus the shared scope, sheet state
        // and selection holder that the sheet below reads.
        items(trafficCameras.size) { index ->
            TrafficCameraItem(
                index = index,
                items = trafficCameras,
                onLoadCameraImage = onLoadCameraImage,
                scope = coroutineScope,
                alertSheetState = sheetState,
                cameraToRemove = selectedCameraId
            )
        }
    }

    // Remove confirmation; onConfirm does nothing if no camera id is selected, and both actions
    // hide the sheet in a coroutine because hide() suspends.
    ActionBottomSheet(
        sheetState = sheetState,
        message = stringResource(R.string.delete_favorite_message),
        confirmIcon = TalreZoTheme.icons.trash.size24,
        confirmText = stringResource(R.string.remove_label),
        dismissIcon = TalreZoTheme.icons.close.size24,
        dismissText = stringResource(R.string.cancel_label),
        onConfirm = {
            selectedCameraId.value?.let {
                // Removal goes to the view model; the list updates only when a new state arrives.
                onRemoveCamera(it)
                // Clearing the id keeps a second confirm from removing the same camera again.
                selectedCameraId.value = null
            }
            coroutineScope.launch { sheetState.hide() }
        },
        onCancel = {
            selectedCameraId.value = null
            coroutineScope.launch { sheetState.hide() }
        }
    )

    // Keyed on Unit, so it runs once each time the list enters composition; cameras added while it
    // stays composed get no request here, but emptying the list and refilling it causes the
    // requests to run again.
    LaunchedEffect(Unit) {
        trafficCameras.forEach { camera ->
            onRequestCameraImage(camera.cameraId, camera.locationId)
        }
    }
}

/**
 * Renders the content with an empty list and no loading, so it shows the empty state.
 */
@Composable
private fun TrafficCamerasScreenPreview() {
    TalreZoTheme {
        TrafficCamerasScreenContent(
            modifier = Modifier,
            isInitializing = false,
            trafficCameras = emptyList(),
            onLoadCameraImage = { null },
            onNavigateToManageTrafficCameras = {},
            onNavigateToAddTrafficCamera = {},
            onRequestCameraImage = { _, _ -> },
            onRemoveCamera = {},
            onClose = {},
        )
    }
}
