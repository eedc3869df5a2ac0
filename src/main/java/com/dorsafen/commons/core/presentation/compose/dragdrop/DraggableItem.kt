/*
 * Wraps a lazy list or grid item so it can follow a drag. The item whose key matches the dragging
 * key, and the item matching the previously dragged key, are drawn above their siblings and
 * shifted by offsets read from the drag state. Every other item keeps the lazy layout's placement
 * animation. Both overloads pass the dragging flag on to the content lambda.
 */
package com.dorsafen.commons.core.presentation.compose.dragdrop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

@Composable
fun LazyItemScope.DraggableItem(
    dragDropState: LazyListDragDropState,
    key: DragDropKey,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    // This check comes first, so a key that equals both state keys takes the dragging offset.
    val isDragging = key == dragDropState.draggingItemKey
    val itemModifier = when {
        isDragging -> Modifier
            .zIndex(1f)
            .graphicsLayer {
                // List items move only vertically, so only the Y translation is set.
                translationY = dragDropState.draggingItemOffset
            }

        // previousItemOffset is a value holder whose value is converted to Float for the layer.
        key == dragDropState.previousKeyOfDraggedItem -> Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationY = dragDropState.previousItemOffset.value.toFloat()
            }

        else -> Modifier
            .animateItem()
    }

    // propagateMinConstraints passes the Box's minimum size on to the content.
    Box(
        modifier = modifier
            .then(itemModifier),
        propagateMinConstraints = true
    ) {
        content(isDragging)
    }
}

@Composable
fun LazyGridItemScope.DraggableItem(
    dragDropState: LazyGridDragDropState,
    key: DragDropKey,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    val isDragging = key == dragDropState.draggingItemKey

    val itemModifier = when {
        isDragging -> Modifier
            .zIndex(1f)
            .graphicsLayer {
                // Grid items can move on both axes, so both components of the offset are applied.
                translationX = dragDropState.draggingItemOffset.x
                translationY = dragDropState.draggingItemOffset.y
            }

        key == dragDropState.previousKeyOfDraggedItem -> Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = dragDropState.previousItemOffset.value.x
                translationY = dragDropState.previousItemOffset.value.y
            }

        else -> Modifier
            .animateItem()
    }

    Box(
        modifier = modifier
            .then(itemModifier),
        propagateMinConstraints = true
    ) {
        content(isDragging)
    }
}
