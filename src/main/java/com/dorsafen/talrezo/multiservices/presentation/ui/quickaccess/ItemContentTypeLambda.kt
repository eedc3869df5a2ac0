/*
 * Turns a per-item content type function into a per-index one, reading the item from the captured
 * list on each call.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

private class ItemContentTypeLambda(
    private val contentType: (QuickAccessEntity) -> Any?,
    private val items: List<QuickAccessEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
