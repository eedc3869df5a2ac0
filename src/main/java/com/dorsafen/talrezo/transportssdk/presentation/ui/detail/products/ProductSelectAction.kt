/*
 * Binds one product to the selection callback, so that it can be passed around as a no-argument
 * action.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse

internal class ProductSelectAction(
    private val onProductSelected: (MessProductResponse) -> Unit,
    private val product: MessProductResponse,
): () -> Unit {

    override fun invoke() {
        onSelected()
    }

    fun onSelected() {
        onProductSelected(product)
    }
}
