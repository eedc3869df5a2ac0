package com.dorsafen.commons.core.presentation.compose.dragdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Composable
fun rememberLazyListDragDropState(
    lazyListState: LazyListState,
    onMove: (from: DragDropKey, to: DragDropKey) -> Unit = { _, _ -> },
    onMoveFinished: (from: DragDropKey, to: DragDropKey) -> Unit = { _, _ -> },
): LazyListDragDropState {
    val scope = rememberCoroutineScope()
    val currentOnMove by rememberUpdatedState(onMove)
    val currentOnMoveFinished by rememberUpdatedState(onMoveFinished)
    val state = remember(lazyListState) {
        LazyListDragDropState(
            lazyListState = lazyListState,
            coroutineScope = scope,
            onMove = { from, to -> currentOnMove(from, to) },
            onMoveFinished = { from, to -> currentOnMoveFinished(from, to) }
        )
    }

    // Scrolls the list while the dragged item is held past one of its edges.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }

    return state
}

/**
 * Follows one drag in a lazy list: the dragged item's key and offset, and the moves that it makes by
 * passing over other items. Items are found by the lazy list key that their [DragDropKey] wraps.
 */
class LazyListDragDropState internal constructor(
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private val onMove: (DragDropKey, DragDropKey) -> Unit,
    private val onMoveFinished: (DragDropKey, DragDropKey) -> Unit,
) {
    var draggingItemKey by mutableStateOf<DragDropKey?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableFloatStateOf(0f)
    private var draggingStartKey: DragDropKey? = null
    private var lastTargetKey: DragDropKey? = null

    val draggingItemOffset: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == draggingItemKey?.key }

    var previousKeyOfDraggedItem by mutableStateOf<DragDropKey?>(null)
        private set

    var previousItemOffset = Animatable(0f)
        private set

    fun onDragStart(key: DragDropKey) {
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key.key }?.let { item ->
            draggingItemKey = key
            draggingStartKey = key
            lastTargetKey = null
            draggingItemInitialOffset = item.offset.toFloat()
        }
    }

    fun onDragInterrupted() {
        val key = draggingItemKey
        if (key != null) {
            previousKeyOfDraggedItem = key
            val startOffset = draggingItemOffset
            coroutineScope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    0f,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 1f)
                )
                previousKeyOfDraggedItem = null
            }
            val from = draggingStartKey
            val to = lastTargetKey
            if (from != null && to != null) onMoveFinished(from, to)
        }
        draggingItemDraggedDelta = 0f
        draggingItemKey = null
        draggingStartKey = null
        draggingItemInitialOffset = 0f
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + draggingItemOffset
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = lazyListState.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..item.offset + item.size &&
                draggingItem.index != item.index &&
                // Only items keyed like the dragged one: a header's or another list's default key is no target.
                item.key.javaClass == draggingItem.key.javaClass
        }
        if (targetItem != null) {
            val targetKey = DragDropKey(targetItem.key)
            val draggingKey = DragDropKey(draggingItem.key)
            // Keeps the first visible item in place when it is one of the two being swapped.
            if (draggingItem.index == lazyListState.firstVisibleItemIndex ||
                targetItem.index == lazyListState.firstVisibleItemIndex
            ) {
                coroutineScope.launch {
                    lazyListState.scrollToItem(
                        lazyListState.firstVisibleItemIndex,
                        lazyListState.firstVisibleItemScrollOffset
                    )
                }
            }
            onMove(draggingKey, targetKey)
            lastTargetKey = targetKey
        } else {
            val overscroll = when {
                draggingItemDraggedDelta > 0 ->
                    (endOffset - lazyListState.layoutInfo.viewportEndOffset).coerceAtLeast(0f)

                draggingItemDraggedDelta < 0 ->
                    (startOffset - lazyListState.layoutInfo.viewportStartOffset).coerceAtMost(0f)

                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }
}

/**
 * Makes this element the drag handle of the item with [key]: dragging it drags that item.
 */
fun Modifier.dragContainerForDragHandle(
    state: LazyListDragDropState,
    key: DragDropKey
): Modifier = pointerInput(state, key) {
    detectDragGestures(
        onDrag = { change, offset ->
            change.consume()
            state.onDrag(offset)
        },
        onDragStart = { state.onDragStart(key) },
        onDragEnd = { state.onDragInterrupted() },
        onDragCancel = { state.onDragInterrupted() }
    )
}
