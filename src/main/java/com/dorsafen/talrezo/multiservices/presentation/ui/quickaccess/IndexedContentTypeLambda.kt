/*
 * Maps a list index to a lazy-list content type by looking up the item and calling the key
 * function, but it returns null for every index, so all items share one content type.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

private class IndexedContentTypeLambda(
    private val items: List<QuickAccessEntity>,
    private val key: (Int, QuickAccessEntity) -> Any
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws here before the key function runs.
        val item = items[index]
        // The key is built but discarded; items have no content type
        val dragDropKey = DragDropKey(key(index, item))
        return null
    }
}
