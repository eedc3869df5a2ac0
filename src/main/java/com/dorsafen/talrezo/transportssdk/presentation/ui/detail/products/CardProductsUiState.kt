/*
 * Models the card product screen as a closed set of states: starting up, a fatal error, choosing a
 * product, choosing its attributes and confirming. Each later state keeps the ProductSelection it
 * came from, so earlier data stays available.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse

sealed class CardProductsUiState {

    data object Initializing : CardProductsUiState()

    /**
     * Replaces the whole screen content, unlike the error fields below, which sit beside data
     * already loaded.
     */
    internal data class Error(val throwable: Throwable) : CardProductsUiState()

    /**
     * Every field has a default, so ProductSelection() is an empty, not-loading state.
     */
    internal data class ProductSelection(
        val cardReadResponse: MessReadResponse? = null,
        val products: List<MessProductResponse> = emptyList(),
        val isLoading: Boolean = false,
        val error: Throwable? = null
    ) : CardProductsUiState()

    internal data class AttributeSelection(
        val productSelectionState: ProductSelection,
        val selectedProduct: MessProductResponse,
        val selectedAttributes: List<MessAttributeSettingResponse>,
        val messProductDataResponse: MessProductDataResponse,
        val isLoading: Boolean = false,
        val error: Throwable? = null
    ) : CardProductsUiState()

    /**
     * attributeSelectionState is nullable, so a confirmation can exist without an attribute step.
     */
    internal data class ProductSelectionConfirmation(
        val productSelectionState: ProductSelection,
        val attributeSelectionState: AttributeSelection? = null,
        val selectedProduct: MessProductResponse,
        val messProductDataResponse: MessProductDataResponse
    ) : CardProductsUiState()
}
