/*
 * Drives a card product-selection screen by holding one UI state flow and moving it between
 * product list, attribute selection, confirmation and error states. On creation it reads the card
 * id from saved state and joins the stored load-card process entity with the card's product list.
 * Picking a product first passes it to the set process-entity use case and then requests its
 * attributes. Both that request and submitting attributes end in the same branch: a response with
 * a price is stored and leads to confirmation, and one without a price leads to attribute
 * selection. Every new state is computed from the current value by a reducer on
 * CardProductsUiState.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.NTuple2
import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessValueFieldResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.GetProductAttributesUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.GetProductsUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.SetProductAttributesUseCase
import com.dorsafen.talrezo.transportssdk.presentation.navigation.getCardIdArgument
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item.InformationItemBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CardProductsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getProductsUseCase: GetProductsUseCase,
    private val getProductAttributesUseCase: GetProductAttributesUseCase,
    private val setProductAttributesUseCase: SetProductAttributesUseCase,
    private val getLoadCardProcessEntityUseCase: GetLoadCardProcessEntityUseCase,
    private val setLoadCardProcessEntityUseCase: SetLoadCardProcessEntityUseCase,
    private val informationItemBuilder: InformationItemBuilder
) : ViewModel() {

    private val _cardProductsUiState =
        MutableStateFlow<CardProductsUiState>(CardProductsUiState.Initializing)
    val cardProductsUiState: StateFlow<CardProductsUiState>
        get() = _cardProductsUiState.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException during construction if the navigation argument is
     * missing, so every later call can rely on a non-null card id.
     */
    private val cardId: String = checkNotNull(savedStateHandle.getCardIdArgument())

    private val currentState
        get() = _cardProductsUiState.value

    /**
     * The lambda ignores the value it receives and sets the given state, which callers built from
     * currentState beforehand.
     */
    private fun updateState(state: CardProductsUiState) {
        _cardProductsUiState.update { state }
    }

    /**
     * Loading runs once for each view model instance, not each time the screen is shown again.
     */
    init {
        loadProducts(cardId)
    }

    private fun loadProducts(cardId: String) {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either one emits, so the product state is rebuilt from the latest pair each time.
            combine(
                getLoadCardProcessEntityUseCase.execute(cardId),
                getProductsUseCase.execute(cardId)
            ) { cardReadResponse, packages ->
                NTuple2(cardReadResponse, packages)
            }
                .catch {
                    // A failure in either upstream flow ends the combined flow, so after an error
                    // no further product updates arrive until a new view model is created.
                    Timber.e(it)
                    updateState(currentState.setError(it))
                }
                .collect { (processEntity, packages) ->
                    updateState(currentState.setProducts(processEntity.cardReadResponse, packages))
                }
        }
    }

    fun confirmClosed() {
        updateState(currentState.reduceFromProductSelectionConfirmation())
    }

    fun goBackToProductSelection() {
        updateState(currentState.reduceToProductSelection())
    }

    fun onErrorClosed() {
        updateState(currentState.removeError())
    }

    /**
     * The attribute id becomes the setting's id, and the chosen field's id becomes its value.
     */
    fun onAttributeSelected(
        attributeId: String,
        attribute: MessValueFieldResponse,
    ) {
        updateState(
            currentState.addSelectedAttribute(
                MessAttributeSettingResponse(
                    id = attributeId,
                    value = attribute.id
                )
            )
        )
    }

    /**
     * Plain delegation that keeps the builder out of the UI layer.
     */
    fun createAttributeModelList(messProductDataResponse: MessProductDataResponse?): List<AttributeModel> {
        return informationItemBuilder.createAttributeModelList(messProductDataResponse)
    }

    fun getProductAttributes(product: MessProductResponse) {
        // Each call launches its own coroutine and earlier ones are not cancelled, so two quick
        // selections can both write the state.
        viewModelScope.launch {
            // Wrapping the store step in a flow delays it until collection, and its single
            // emission makes flatMapMerge start the attributes request only after storing
            // finishes. An exception from storing reaches the same catch.
            flow {
                setLoadCardProcessEntityUseCase.execute(product)
                emit(Unit)
            }
                .flatMapMerge {
                    getProductAttributesUseCase.execute(
                        productId = product.id,
                        readId = cardId
                    )
                }
                .onStart { updateState(currentState.setLoading(true)) }
                .catch {
                    Timber.e(it)
                    updateState(currentState.setError(it))
                }
                .collect {
                    // For example, a response that already carries a price skips attribute
                    // selection and goes straight to confirmation. It is passed to the set use
                    // case first, so the confirmation state follows the stored entity.
                    if (it.getProductPrice() != null) {
                        setLoadCardProcessEntityUseCase.execute(it)
                        updateState(currentState.reduceToProductSelectionConfirmation(product, it))
                    } else {
                        updateState(currentState.reduceToAttributeSelection(product, it))
                    }
                }
        }
    }

    fun setProductAttributes(
        product: MessProductResponse,
        attributes: List<MessAttributeSettingResponse>
    ) {
        // This follows the same loading, error and price branch as getProductAttributes, but
        // without first storing the product.
        viewModelScope.launch {
            setProductAttributesUseCase
                .execute(product.id, cardId, attributes)
                .onStart { updateState(currentState.setLoading(true)) }
                .catch {
                    Timber.e(it)
                    updateState(currentState.setError(it))
                }
                .collect {
                    if (it.getProductPrice() != null) {
                        setLoadCardProcessEntityUseCase.execute(it)
                        updateState(currentState.reduceToProductSelectionConfirmation(product, it))
                    } else {
                        updateState(currentState.reduceToAttributeSelection(product, it))
                    }
                }
        }
    }

}
