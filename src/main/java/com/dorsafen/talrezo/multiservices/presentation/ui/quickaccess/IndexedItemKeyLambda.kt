/*
 * Adapts a key function over an index and an untyped item into one that wraps each result in
 * DragDropKey.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey

class IndexedItemKeyLambda(private val key: (index: Int, item: Any?) -> Any) : (Int, Any?) -> DragDropKey {
    override fun invoke(index: Int, item: Any?): DragDropKey = DragDropKey(key(index, item))
}
