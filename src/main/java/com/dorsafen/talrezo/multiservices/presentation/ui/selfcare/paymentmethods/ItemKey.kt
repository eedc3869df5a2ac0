package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

// Maps a list index to the key of the item at that index.
class ItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
