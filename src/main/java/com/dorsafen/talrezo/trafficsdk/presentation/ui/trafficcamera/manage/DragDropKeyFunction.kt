/*
 * Wraps a caller's key function so the result for each index and item pair comes back as a
 * DragDropKey.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey

private class DragDropKeyFunction(
    private val key: (Int, Any?) -> Any
) : (Int, Any?) -> DragDropKey {

    override fun invoke(index: Int, item: Any?): DragDropKey {
        return DragDropKey(key(index, item))
    }
}
