/*
 * Renders one favorite traffic camera in a lazy list as a draggable row, keyed through the
 * caller's key function. Deleting does not remove the camera here. It stores the camera id in the
 * shared cameraToRemove state and opens the alert sheet, so the sheet's own handling can read
 * which camera was chosen. The delete callback is remembered against the coroutine scope and sheet
 * state, so it is rebuilt only when one of those changes.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.DraggableItem
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.TrafficCameraItem(
    index: Int,
    items: List<TrafficFavoriteModel>,
    itemKey: (Int, TrafficFavoriteModel) -> Any,
    dragDropState: LazyListDragDropState,
    onLoadCameraImage: (String) -> String,
    coroutineScope: CoroutineScope,
    alertSheetState: SheetState,
    cameraToRemove: MutableState<Long>
) {
    // Throws if index is outside items, so the caller must pass an index taken from this same
    // list.
    val item = items[index]
    // The same key goes to both DraggableItem and the content, so both refer to the same row in
    // dragDropState.
    val key = DragDropKey(itemKey(index, item))
    val trafficFavoriteModel = item
    DraggableItem(
        dragDropState = dragDropState,
        key = key
    ) { isDragging ->
        val onRemoveCamera: (Long) -> Unit = remember(coroutineScope, alertSheetState) {
            { cameraId: Long ->
                cameraToRemove.value = cameraId
                // The id is stored before the sheet opens, so the sheet sees the chosen camera;
                // show suspends, so it is launched in the scope.
                coroutineScope.launch { alertSheetState.show() }
            }
        }

        DraggableItemContent(
            camera = trafficFavoriteModel,
            key = key,
            isDragging = isDragging,
            dragDropState = dragDropState,
            onLoadCameraImage = onLoadCameraImage,
            onDeleteClicked = onRemoveCamera
        )
    }
}
