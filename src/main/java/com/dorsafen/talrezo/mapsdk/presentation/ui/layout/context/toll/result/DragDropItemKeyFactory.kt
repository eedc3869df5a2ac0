/*
 * Wraps whatever the key lambda returns for an index and item into a DragDropKey.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey

private class DragDropItemKeyFactory(private val key: (Int, Any?) -> Any) {

    operator fun invoke(index: Int, item: Any?): DragDropKey {
        return DragDropKey(key(index, item))
    }
}
