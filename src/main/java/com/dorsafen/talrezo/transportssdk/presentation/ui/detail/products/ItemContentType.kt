/*
 * Adapts a per-item content-type function into a lookup by index over a fixed list.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

internal class ItemContentType<T, U>(
    private val contentType: (T) -> U,
    private val items: List<T>
) : (Int) -> U {
    override fun invoke(index: Int): U {
        return contentType(items[index])
    }
}
