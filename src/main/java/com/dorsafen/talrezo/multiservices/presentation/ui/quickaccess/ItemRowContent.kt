/*
 * Renders one plain, non-draggable quick-access row per index, taking the item from the captured
 * list.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

class ItemRowContent(
    private val items: List<QuickAccessEntity>,
    private val onFavoriteAdd: (QuickAccessEntity) -> Unit,
    private val onServiceDetailClick: (QuickAccessEntity) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // false marks a non-favorite row and goes with the add callback; the drag state and key
        // are null because no DraggableItem wraps this row.
        ServiceItemRow(
            false,
            item,
            onFavoriteAdd,
            onServiceDetailClick,
            null,
            null
        )
    }
}
