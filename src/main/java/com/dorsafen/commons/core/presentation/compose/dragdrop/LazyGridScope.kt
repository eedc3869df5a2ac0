/*
 * Wraps each caller key in a DragDropKey, which LazyGridDragDropState requires before it can use
 * an item as a drop target.
 */
package com.dorsafen.commons.core.presentation.compose.dragdrop

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

fun <T> LazyGridScope.itemsIndexed(
    items: List<T>,
    key: (index: Int, item: T) -> Any,
    contentType: (index: Int, key: DragDropKey, item: T) -> Any? = { _, _, _ -> null },
    itemContent: @Composable LazyGridItemScope.(index: Int, key: DragDropKey, item: T) -> Unit
) {
    // The key lambda runs again in every callback below, so it must return the same key for the
    // same index and item.
    this.items(
        count = items.size,
        key = { index ->
            val item = items[index]
            val key = key(index, item)
            DragDropKey(key = key)
        },
        contentType = { index ->
            val item = items[index]
            val key = key(index, item)
            contentType(index, DragDropKey(key = key), item)
        },
        itemContent = { index ->
            val item = items[index]
            val key = key(index, item)
            itemContent(this, index, DragDropKey(key), item)
        }
    )
}
