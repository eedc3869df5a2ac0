/*
 * Turns a per-item key function into a lookup by index over the given list.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

internal class ItemKey<T, U>(
    private val key: (T) -> U,
    private val items: List<T>
) : (Int) -> U {

    override fun invoke(index: Int): U {
        return key(items[index])
    }
}
