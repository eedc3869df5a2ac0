/*
 * Renders one draggable favorite quick-access row per index. It looks the item up in the captured
 * list and wraps the key function's result in a DragDropKey. DraggableItem reports whether the row
 * is being dragged, and that flag drives an animated elevation on the Surface around
 * ServiceItemRow. The same drag state and key are passed down to the row, so the drag wrapper and
 * the row refer to one item.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.DraggableItem
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

private class IndexedItemContent(
    private val items: List<QuickAccessEntity>,
    private val key: (Int, QuickAccessEntity) -> Any,
    private val dragDropState: LazyListDragDropState,
    private val onFavoriteRemove: (QuickAccessEntity) -> Unit,
    private val onServiceDetailClick: (QuickAccessEntity) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The DragDropKey is built once and handed to both DraggableItem and ServiceItemRow, so
        // both receive the same key for this index.
        val dragDropKey = DragDropKey(key(index, item))

        // Elevation animates to spacingLevel02 while dragged and back to 0.dp otherwise, and is
        // applied as both tonal and shadow elevation.
        scope.DraggableItem(dragDropState, dragDropKey) { isDragged ->
            val elevation by animateDpAsState(
                targetValue = if (isDragged) TalreZoTheme.spacingDimensions.spacingLevel02 else 0.dp,
                label = ""
            )
            Surface(
                tonalElevation = elevation,
                shadowElevation = elevation
            ) {
                // true marks a favorite row and goes with the remove callback, drag state and key,
                // whereas ItemRowContent passes false, the add callback and nulls.
                ServiceItemRow(
                    true,
                    item,
                    onFavoriteRemove,
                    onServiceDetailClick,
                    dragDropState,
                    dragDropKey
                )
            }
        }
    }
}
