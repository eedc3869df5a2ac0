package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

// Default content type of a list item: none.
object NoContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?) = null
}
