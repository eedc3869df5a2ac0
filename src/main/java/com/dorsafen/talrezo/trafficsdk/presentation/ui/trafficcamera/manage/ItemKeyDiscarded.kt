package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey

private class ItemKeyDiscarded(
    private val items: List<Any?>,
    val key: (Int, Any?) -> Any,
) : (Int) -> Any? {
    /**
     * An index outside items throws before key is called; otherwise this always returns null.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        // The key is built but not used; no content type is produced
        DragDropKey(key(index, item))
        return null
    }
}
