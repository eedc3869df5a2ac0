package com.dorsafen.commons.core.presentation.compose.dragdrop

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Composable
fun rememberLazyGridDragDropState(
    lazyGridState: LazyGridState,
    onMove: (from: DragDropKey, to: DragDropKey) -> Unit
): LazyGridDragDropState {
    val scope = rememberCoroutineScope()
    // Keyed only on lazyGridState, so the onMove given on first composition is kept until the grid
    // state changes.
    val state = remember(lazyGridState) {
        LazyGridDragDropState(
            lazyGridState = lazyGridState,
            coroutineScope = scope,
            onMove = onMove
        )
    }

    // Applies queued scroll deltas one at a time, in order, until the effect leaves composition or
    // the state changes.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyGridState.scrollBy(diff)
        }
    }

    return state
}

/**
 * Gives the far corner of a box, e.g. IntOffset(10, 20) + IntSize(30, 40) = IntOffset(40, 60).
 */
private operator fun IntOffset.plus(size: IntSize): IntOffset =
    IntOffset(x + size.width, y + size.height)

private operator fun Offset.plus(size: Size): Offset =
    Offset(x + size.width, y + size.height)
