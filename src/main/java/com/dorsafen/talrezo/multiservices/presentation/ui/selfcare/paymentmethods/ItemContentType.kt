package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

// Maps a list index to the content type of the item at that index.
class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
