/*
 * Turns a per-item key function into a per-index one, reading the item from the captured list on
 * every call.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

private class ItemKeyLambda(
    private val key: (QuickAccessEntity) -> Any,
    private val items: List<QuickAccessEntity>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
