/*
 * Looks up the item at an index, builds a DragDropKey from the key lambda and discards it, always
 * returning null.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey

private class DragDropKeyProbe(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any
) {

    operator fun invoke(index: Int): Any? {
        // items[index] throws for an index outside the list.
        val item = items[index]
        DragDropKey(key(index, item))
        return null
    }
}
