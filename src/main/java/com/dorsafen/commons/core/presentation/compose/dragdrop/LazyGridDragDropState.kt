/*
 * Tracks one drag in a lazy grid and turns it into reorder callbacks and auto-scrolling. The
 * caller feeds gestures through onDragStart, onDrag and onDragInterrupted. onDrag looks for the
 * visible item under the dragged item's centre and reports the pair through onMove. If no item is
 * hit, it sends how far the item sticks out of the viewport into a channel, which a LaunchedEffect
 * drains to scroll the grid. After release, the item's leftover offset is animated back to zero
 * under its previous key.
 */
package com.dorsafen.commons.core.presentation.compose.dragdrop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Composable
fun rememberLazyGridDragDropState(
    lazyGridState: LazyGridState,
    onMove: (from: DragDropKey, to: DragDropKey) -> Unit
): LazyGridDragDropState {
    val scope = rememberCoroutineScope()
    // Keyed only on lazyGridState, so the onMove captured at creation stays in use until the grid
    // state changes.
    val state = remember(lazyGridState) {
        LazyGridDragDropState(
            lazyGridState = lazyGridState,
            coroutineScope = scope,
            onMove = onMove
        )
    }

    // Scroll requests are applied one at a time, in order, for as long as the state is in
    // composition.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyGridState.scrollBy(diff)
        }
    }

    return state
}

/**
 * Follows one drag in a lazy grid: the dragged item's key and offset, and the moves that it makes by
 * passing over other items. Items are found by their [DragDropKey].
 */
class LazyGridDragDropState internal constructor(
    private val lazyGridState: LazyGridState,
    private val coroutineScope: CoroutineScope,
    private val onMove: (DragDropKey, DragDropKey) -> Unit,
) {
    var draggingItemKey by mutableStateOf<DragDropKey?>(null)
        private set

    internal val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableStateOf(Offset.Zero)
    private var draggingItemInitialOffset by mutableStateOf(Offset.Zero)

    /**
     * Where the item should be drawn relative to its current slot. For example, an item starting
     * at y=100 that is dragged 30 down and then moved to a slot at y=200 gives 100+30-200 = -70,
     * which keeps it under the finger. Reads as zero while the item is not visible.
     */
    val draggingItemOffset: Offset
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset.toOffset()
        } ?: Offset.Zero

    /**
     * Matched by key rather than index, so the item is still found after onMove has changed its
     * position.
     */
    private val draggingItemLayoutInfo: LazyGridItemInfo?
        get() = lazyGridState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == draggingItemKey }

    /**
     * Non-null only while the release animation runs, so the caller knows which item to offset by
     * previousItemOffset.
     */
    var previousKeyOfDraggedItem by mutableStateOf<DragDropKey?>(null)
        private set

    var previousItemOffset = Animatable(Offset.Zero, Offset.VectorConverter)
        private set

    /**
     * A key that is not currently visible starts no drag, and draggingItemKey stays null.
     */
    fun onDragStart(key: DragDropKey) {
        lazyGridState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.let { item ->
            draggingItemKey = key
            draggingItemInitialOffset = item.offset.toOffset()
        }
    }

    fun onDragInterrupted() {
        val key = draggingItemKey
        if (key != null) {
            previousKeyOfDraggedItem = key
            // Captured before the fields below are reset, because draggingItemOffset is computed
            // from them.
            val startOffset = draggingItemOffset
            coroutineScope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    Offset.Zero,
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = Offset(1f, 1f))
                )
                previousKeyOfDraggedItem = null
            }
        }
        draggingItemDraggedDelta = Offset.Zero
        draggingItemKey = null
        draggingItemInitialOffset = Offset.Zero
    }

    fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset.toOffset() + draggingItemOffset
        val endOffset = startOffset + draggingItem.size.toSize()
        // A start of (0,130) with size 100x100 gives a middle of (50,180).
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        // Bounds are inclusive at both edges. The dragged item itself is never a target.
        val targetItem = lazyGridState.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.x.toInt() in item.offset.x..(item.offset + item.size).x &&
                middleOffset.y.toInt() in item.offset.y..(item.offset + item.size).y &&
                draggingItem.index != item.index &&
                item.key is DragDropKey
        }
        if (targetItem != null) {
            // Re-applying the current first index and offset holds the viewport still; otherwise
            // the grid would follow the first visible item, by its key, to its new slot.
            if (draggingItem.index == lazyGridState.firstVisibleItemIndex ||
                targetItem.index == lazyGridState.firstVisibleItemIndex
            ) {
                coroutineScope.launch {
                    lazyGridState.scrollToItem(
                        lazyGridState.firstVisibleItemIndex,
                        lazyGridState.firstVisibleItemScrollOffset
                    )
                }
            }
            onMove(draggingItem.key as DragDropKey, targetItem.key as DragDropKey)
        } else {
            // Direction comes from the total drag, not the last step. For example, a bottom edge
            // at 1050 with a viewport end of 1000 sends 50. Moving upward gives zero or a negative
            // value.
            val overscroll = when {
                draggingItemDraggedDelta.y > 0 ->
                    (endOffset.y - lazyGridState.layoutInfo.viewportEndOffset).coerceAtLeast(0f)

                draggingItemDraggedDelta.y < 0 ->
                    (startOffset.y - lazyGridState.layoutInfo.viewportStartOffset).coerceAtMost(0f)

                else -> 0f
            }
            if (overscroll != 0f) {
                // The channel has no buffer, so a value sent while a scroll is still running is
                // dropped; the next onDrag tries again.
                scrollChannel.trySend(overscroll)
            }
        }
    }
}

/**
 * Adds the size to the position, giving the item's far corner.
 */
private operator fun IntOffset.plus(size: IntSize): IntOffset =
    IntOffset(x + size.width, y + size.height)

private operator fun Offset.plus(size: Size): Offset =
    Offset(x + size.width, y + size.height)
