/*
 * Reducer functions over CardProductsUiState that move the card products flow through its steps: a
 * ProductSelection (empty or loaded), an AttributeSelection for the chosen product, and a
 * ProductSelectionConfirmation. Each later step keeps the earlier step's state as a field.
 * Backward moves (reduceToProductSelection, reduceFromProductSelectionConfirmation) therefore
 * restore that saved snapshot instead of rebuilding it. Every function returns a new state. A call
 * made from a step where it does not fit either returns the receiver unchanged or yields an Error
 * holding an "Invalid state" throwable.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse

/**
 * Starting a load clears any error on the two selection steps, and the confirmation step ignores
 * the flag. Error or Initializing is replaced by an empty ProductSelection, so a reload leaves the
 * error state.
 */
internal fun CardProductsUiState.setLoading(isLoading: Boolean): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelection -> this.copy(
            isLoading = isLoading,
            error = null
        )

        is CardProductsUiState.AttributeSelection -> this.copy(
            isLoading = isLoading,
            error = null
        )

        is CardProductsUiState.ProductSelectionConfirmation -> this

        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing -> {
            CardProductsUiState.ProductSelection(products = emptyList(), isLoading = isLoading)
        }
    }
}

internal fun CardProductsUiState.setProducts(
    cardReadResponse: MessReadResponse,
    products: List<MessProductResponse>
): CardProductsUiState {
    // Only an existing ProductSelection keeps its other fields through copy. Any other step,
    // including an attribute or confirmation step with its choices, is dropped for a fresh
    // ProductSelection built from the read response and products.
    return when (this) {
        is CardProductsUiState.ProductSelection -> this.copy(
            cardReadResponse = cardReadResponse,
            products = products,
            isLoading = false,
            error = null
        )

        is CardProductsUiState.AttributeSelection,
        is CardProductsUiState.ProductSelectionConfirmation,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.Error -> {
            CardProductsUiState.ProductSelection(cardReadResponse, products)
        }
    }
}


internal fun CardProductsUiState.reduceToAttributeSelection(
    selectedProduct: MessProductResponse,
    messProductDataResponse: MessProductDataResponse
): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelection -> {
            // The product step is saved with loading and error cleared, so going back to it later
            // shows the list without a stale spinner or message.
            val newProductsState = this.copy(isLoading = false, error = null)
            CardProductsUiState.AttributeSelection(
                productSelectionState = newProductsState,
                selectedProduct = selectedProduct,
                // Preselect, for each attribute, the value with the lowest sequence
                selectedAttributes = messProductDataResponse.attributes.orEmpty().mapNotNull { attribute ->
                    val firstValue = attribute.values.minByOrNull { it.sequence }
                    val attributeValue = firstValue?.id
                    if (attributeValue != null) {
                        MessAttributeSettingResponse(attribute.id, attributeValue)
                    } else {
                        null
                    }
                },
                messProductDataResponse = messProductDataResponse
            )
        }

        is CardProductsUiState.AttributeSelection -> {
            // Saved attributes still without a price: the step stays, with the new response and
            // the product list and choices made so far.
            copy(
                selectedProduct = selectedProduct,
                messProductDataResponse = messProductDataResponse,
                isLoading = false,
                error = null
            )
        }

        is CardProductsUiState.ProductSelectionConfirmation,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.Error -> {
            // Reaching the attribute step from any other state becomes an Error state rather than
            // a thrown exception.
            CardProductsUiState.Error(Throwable("Invalid state"))
        }
    }
}

internal fun CardProductsUiState.addSelectedAttribute(attribute: MessAttributeSettingResponse): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.AttributeSelection -> {
            // Any earlier choice with the same attribute id is removed and the new one is
            // appended, so re-selecting an attribute moves it to the end of the list.
            val selectedAttributes = selectedAttributes.filter { it.id != attribute.id } + attribute
            this.copy(
                selectedAttributes = selectedAttributes
            )
        }

        is CardProductsUiState.ProductSelection,
        is CardProductsUiState.ProductSelectionConfirmation,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.Error -> {
            this
        }
    }
}

/**
 * The saved product step comes back exactly as stored, so attribute choices and the selected
 * product are discarded; states with no saved step stay as they are.
 */
internal fun CardProductsUiState.reduceToProductSelection(): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.AttributeSelection -> productSelectionState
        is CardProductsUiState.ProductSelectionConfirmation -> productSelectionState
        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.ProductSelection -> {
            this
        }
    }
}

internal fun CardProductsUiState.reduceToProductSelectionConfirmation(
    selectedProduct: MessProductResponse,
    messProductDataResponse: MessProductDataResponse
): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelection -> {
            CardProductsUiState.ProductSelectionConfirmation(
                productSelectionState = copy(isLoading = false, error = null),
                selectedProduct = selectedProduct,
                messProductDataResponse = messProductDataResponse
            )
        }

        is CardProductsUiState.AttributeSelection -> {
            // Both earlier steps are kept, so backing out of confirmation returns to the attribute
            // step with its choices and with loading and error cleared.
            CardProductsUiState.ProductSelectionConfirmation(
                productSelectionState = productSelectionState,
                attributeSelectionState = copy(isLoading = false, error = null),
                selectedProduct = selectedProduct,
                messProductDataResponse = messProductDataResponse
            )
        }

        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.ProductSelectionConfirmation -> {
            // A confirmation request made while already confirming, or from Error or Initializing,
            // becomes an Error.
            CardProductsUiState.Error(Throwable("Invalid state"))
        }
    }
}

internal fun CardProductsUiState.reduceFromProductSelectionConfirmation(): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelectionConfirmation -> {
            // The attribute step is restored when present, since the flow passed through it;
            // otherwise the saved product step is restored.
            attributeSelectionState ?: productSelectionState
        }

        is CardProductsUiState.AttributeSelection,
        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing,
        is CardProductsUiState.ProductSelection -> {
            this
        }
    }
}

/**
 * On the selection steps the error is kept as a field. From confirmation the flow falls back to
 * the saved product step carrying the error, skipping any saved attribute step.
 */
internal fun CardProductsUiState.setError(throwable: Throwable): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelection -> copy(isLoading = false, error = throwable)
        is CardProductsUiState.AttributeSelection -> copy(isLoading = false, error = throwable)
        is CardProductsUiState.ProductSelectionConfirmation ->
            productSelectionState.copy(isLoading = false, error = throwable)

        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing -> {
            CardProductsUiState.Error(throwable)
        }
    }
}

internal fun CardProductsUiState.removeError(): CardProductsUiState {
    return when (this) {
        is CardProductsUiState.ProductSelection -> copy(isLoading = false, error = null)
        is CardProductsUiState.AttributeSelection -> copy(isLoading = false, error = null)
        is CardProductsUiState.ProductSelectionConfirmation ->
            productSelectionState.copy(isLoading = false, error = null)

        is CardProductsUiState.Error,
        is CardProductsUiState.Initializing -> {
            // There is no step to clear the error from here, so this yields a new Error instead of
            // a working state.
            CardProductsUiState.Error(Throwable("Invalid state"))
        }
    }
}
