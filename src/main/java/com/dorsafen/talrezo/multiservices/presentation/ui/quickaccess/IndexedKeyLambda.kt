/*
 * Turns a key function over an index and an item into a per-index key lookup that reads the item
 * from the list, so an out-of-range index throws.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

private class IndexedKeyLambda(
    private val key: (Int, QuickAccessEntity) -> Any,
    private val items: List<QuickAccessEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
