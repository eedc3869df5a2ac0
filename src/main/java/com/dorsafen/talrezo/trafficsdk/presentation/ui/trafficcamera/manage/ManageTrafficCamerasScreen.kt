/*
 * Shows the user's favourite traffic cameras as a list that can be reordered by dragging, lets
 * each entry be removed after a bottom-sheet confirmation, and saves the order with an apply
 * button. ManageTrafficCamerasScreen collects the view model's UI state and shows a loader, closes
 * the screen, or passes camera data down depending on which state arrives.
 * ManageTrafficScreenContent builds the scaffold, TrafficCameraListContent owns the lazy list,
 * drag-drop state and the camera id awaiting removal, and DraggableItemContent draws one row with
 * DraggableItemImage for its picture. Data flows down as a list plus an image lookup lambda, while
 * user actions flow back up as callbacks bound to the view model's changeOrder, removeFavorite,
 * requestCameraImage and saveListOrder. Each row is identified by cameraId followed directly by
 * locationId, and that same string serves as the lazy-list key, the drag key and the lookup key
 * when a move is reported.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.dragdrop.dragContainerForDragHandle
import com.dorsafen.commons.core.presentation.compose.dragdrop.rememberLazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.drawable.fromBase64UrlSafeToBitmap
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.ActionBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Timber tag under which every new UI state is logged on recomposition.
 */
private const val SCREEN_TAG = "ManageTrafficCamerasScreen"
private const val EMPTY_LABEL = ""

@Composable
fun ManageTrafficCamerasScreen(
    modifier: Modifier = Modifier,
    model: ManageTrafficCamerasViewModel = hiltViewModel(),
    onClose: () -> Unit
) {

    // collectAsState recomposes this screen on every new state the view model emits, so the when
    // block below runs again each time.
    val state by model.manageTrafficCamerasUiState.collectAsState()

    Timber.tag(SCREEN_TAG).d("New state: $state")

    val snackBarState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine further down.
    val snackBarErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
    // These defaults are read only on the Data path, since the other two states return before
    // reaching the content.
    var cameraList = emptyList<TrafficFavoriteModel>()
    var cameraImages = emptyMap<String, String?>()
    var error: Throwable? = null

    when (val currentState = state) {
        is ManageTrafficCamerasUiState.Initializing -> {
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                color = Color.Unspecified,
                alignment = Alignment.Center
            ) { LoaderOverlayContent() }
            // Returning here means neither the list nor the snackbar host is composed while
            // loading.
            return
        }
        is ManageTrafficCamerasUiState.UpdatedList -> {
            // Keyed on Unit, so onClose fires once when this state is first composed rather than
            // on each recomposition; the early return leaves nothing else on screen.
            LaunchedEffect(Unit) {
                onClose()
            }

            return
        }
        is ManageTrafficCamerasUiState.Data -> {
            cameraList = currentState.cameras
            cameraImages = currentState.cameraImages
            error = currentState.error
        }
    }

    Box {
        // onLoadCameraImage looks images up by locationId in cameraImages; a missing key and a
        // stored null both come back as null, which the row shows as a loader.
        ManageTrafficScreenContent(
            modifier = modifier,
            trafficCameras = cameraList,
            onLoadCameraImage = { cameraImages[it] },
            onOrderChanged = model::changeOrder,
            onRequestCameraImage = model::requestCameraImage,
            onRemoveCamera = model::removeFavorite,
            onApplyChanges = model::saveListOrder,
            onClose = onClose
        )

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error
        )
    }

    // Keyed on error, so a different Throwable restarts the effect. showSnackbar suspends until
    // the snackbar is dismissed or times out, and only after that is model.resetError() called.
    LaunchedEffect(error) {
        if (error != null) {
            snackBarState.showSnackbar(
                message = snackBarErrorMessage,
                withDismissAction = true
            )
            model.resetError()
        }
    }
}

@Composable
internal fun ManageTrafficScreenContent(
    modifier: Modifier,
    trafficCameras: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    onOrderChanged: (from: Int, to: Int) -> Unit,
    onRequestCameraImage: (id: Long, locationId: String) -> Unit,
    onRemoveCamera: (id: Long) -> Unit,
    onApplyChanges: () -> Unit,
    onClose: () -> Unit
) {
    // systemBarsPadding keeps the top bar and the apply button clear of the status and navigation
    // bars.
    Scaffold(
        modifier = modifier
            .systemBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.manage_cameras_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = onClose
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.topBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                ),
            ) {
                // Apply only calls onApplyChanges; the screen closes later, when the view model
                // moves to the UpdatedList state.
                CustomButton(
                    onClick = onApplyChanges,
                    theme = ButtonTheme.filledM,
                    text = stringResource(id = R.string.apply_label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TalreZoTheme.paddingDimensions.default)
                )
            }
        }
    ) {
        // Scaffold's inner padding is applied so the list is not drawn under the top bar or the
        // bottom button.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            contentAlignment = Alignment.Center
        ) {
            TrafficCameraListContent(
                list = trafficCameras,
                onLoadCameraImage = onLoadCameraImage,
                onOrderChanged = onOrderChanged,
                onRequestCameraImage = onRequestCameraImage,
                onRemoveCamera = onRemoveCamera
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TrafficCameraListContent(
    list: List<TrafficFavoriteModel>,
    onLoadCameraImage: (String) -> String?,
    onOrderChanged: (from: Int, to: Int) -> Unit,
    onRequestCameraImage: (id: Long, locationId: String) -> Unit,
    onRemoveCamera: (id: Long) -> Unit,
) {
    val listState = rememberLazyListState()
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Id of the camera whose removal is waiting for confirmation; null when no removal is pending.
    var updateBottomSheetData by remember { mutableStateOf<Long?>(null) }

    // onMove turns the drag keys back into positions in the current list by matching the cameraId
    // + locationId string. Example: cameras (7, "A") and (12, "B") have keys "7A" and "12B", so
    // dragging "7A" onto "12B" calls onOrderChanged(0, 1). Since positions are found by key, the
    // header item at lazy index 0 does not shift them.
    val dragDropState = rememberLazyListDragDropState(
        lazyListState = listState,
        onMove = { from, to ->
            val fromPosition = list.indexOfFirst { "${it.cameraId}${it.locationId}" == from.key }
            val toPosition = list.indexOfFirst { "${it.cameraId}${it.locationId}" == to.key }
            onOrderChanged(fromPosition, toPosition)
        }
    )

    // Removes the camera only when an id is pending, clears that id, then hides the sheet in a
    // coroutine because hide() suspends.
    val onConfirm: () -> Unit = {
        updateBottomSheetData?.apply {
            onRemoveCamera(this)
            updateBottomSheetData = null
        }
        scope.launch {
            sheetState.hide()
        }
    }

    // Cancelling drops the pending id without removing anything and hides the sheet the same way.
    val onDismiss: () -> Unit = {
        updateBottomSheetData = null
        scope.launch {
            sheetState.hide()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {

        // Tip header shown as the first scrolling item, with a transparent colour once scrolled.
        item {
            CenterAlignedTopAppBar(
                title = { Text(text = stringResource(id = R.string.manage_cameras_tip)) },
                colors = TopAppBarDefaults.topAppBarColors()
                    .copy(
                        scrolledContainerColor = Color.Transparent
                    )
            )
        }

        // The key stays the same when rows are reordered, so Compose keeps each row's state and
        // the drag state can keep following the moved item.
        itemsIndexed(list, key = { _, item ->
            "${item.cameraId}${item.locationId}"
        }) { _, item ->
            val key = DragDropKey(key = "${item.cameraId}${item.locationId}")
            // isDragging raises only the row whose key matches the key currently being dragged.
            DraggableItemContent(
                camera = item,
                key = key,
                isDragging = dragDropState.draggingItemKey == key,
                dragDropState = dragDropState,
                onLoadCameraImage = onLoadCameraImage,
                onDeleteClicked = { id ->
                    updateBottomSheetData = id
                    scope.launch {
                        sheetState.show()
                    }
                }
            )
        }
    }

    // The sheet is always in the composition; it appears and disappears only through
    // sheetState.show() and hide().
    ActionBottomSheet(
        sheetState = sheetState,
        message = stringResource(id = R.string.delete_favorite_message),
        confirmText = stringResource(id = R.string.remove_label),
        dismissText = stringResource(id = R.string.cancel_label),
        confirmIcon = TalreZoTheme.icons.trash.size24,
        dismissIcon = TalreZoTheme.icons.close.size24,
        onConfirm = onConfirm,
        onCancel = onDismiss
    )

    // Keyed on Unit, so images are requested once, for each camera in the list as it stood at
    // first composition; later changes to the list do not restart this loop.
    LaunchedEffect(key1 = Unit) {
        list.forEach {
            onRequestCameraImage(it.cameraId, it.locationId)
        }
    }
}

@Composable
internal fun DraggableItemContent(
    camera: TrafficFavoriteModel,
    key: DragDropKey,
    isDragging: Boolean,
    dragDropState: LazyListDragDropState,
    onLoadCameraImage: (String) -> String?,
    onDeleteClicked: (id: Long) -> Unit
) {
    // Raise the item while it is being dragged
    val elevation by animateDpAsState(
        targetValue = if (isDragging) 5.dp else 0.dp,
        label = ""
    )

    // Tonal and shadow elevation both follow the animated value, so a dragged row lifts smoothly
    // from 0 dp to 5 dp and settles back.
    Surface(
        color = TalreZoTheme.colorScheme.secondaryLight100,
        tonalElevation = elevation,
        shadowElevation = elevation
    ) {
        Row(
            modifier = Modifier
                .bottomBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.secondaryLight300
                )
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Deleting passes only cameraId; the list then asks for confirmation before
            // onRemoveCamera runs.
            IconButton(
                onClick = { onDeleteClicked(camera.cameraId) },
                modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel07)
            ) {
                Icon(
                    imageVector = TalreZoTheme.icons.trash.size24,
                    contentDescription = null,
                    tint = TalreZoTheme.colorScheme.secondaryDark500
                )
            }

            HorizontalSpacer04()

            // Images are looked up by locationId, while removal and drag keys also use cameraId.
            DraggableItemImage(
                imageBase64 = onLoadCameraImage(camera.locationId)
            )

            HorizontalSpacer04()

            // weight(1f) gives the description all width left after the fixed-size items, cut to
            // one line with an ellipsis.
            Text(
                text = camera.description,
                modifier = Modifier.weight(1f),
                style = TalreZoTheme.typography.textRegularS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            HorizontalSpacer05()

            // Only this icon starts a drag, as dragContainerForDragHandle attaches the drag
            // gesture to the handle for this row's key.
            Icon(
                imageVector = TalreZoTheme.icons.drag.size32,
                contentDescription = null,
                modifier = Modifier.dragContainerForDragHandle(
                    state = dragDropState,
                    key = key
                ),
                tint = TalreZoTheme.colorScheme.secondaryDark200
            )

        }
    }
}

@Composable
fun DraggableItemImage(imageBase64: String?) {

    // Vector shown when a camera has an empty image string.
    val imagePlaceholder = ImageVector.vectorResource(id = UiToolkitR.drawable.unavailable_camera_image_placeholder)

    // requiredHeight and requiredWidth fix the image box to the same size whatever the row's
    // constraints, so rows stay aligned while images load.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .requiredHeight(TalreZoTheme.spacingDimensions.spacingLevel08)
            .requiredWidth(TalreZoTheme.spacingDimensions.spacingLevel11)
    ) {
        when {
            // null means no image has arrived yet for this location, so a loader is shown in its
            // place.
            imageBase64 == null -> {
                LoaderLayer(
                    modifier = Modifier,
                    color = Color.Unspecified,
                    alignment = Alignment.Center
                ) { LoaderOverlayContent() }
            }
            // An empty string shows the placeholder vector instead of being decoded.
            imageBase64.isEmpty() -> {
                Image(
                    imageVector = imagePlaceholder,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            else -> {
                // Any other string is turned into a bitmap by fromBase64UrlSafeToBitmap and
                // converted with asImageBitmap, then scaled to fill the box's width.
                Image(
                    bitmap = imageBase64.fromBase64UrlSafeToBitmap().asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

//region Previews

@Composable
private fun ManageTrafficCamerasScreenPreview() {
    TalreZoTheme {

    }
}

//endregion
