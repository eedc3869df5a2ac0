/*
 * Drives the card details screen. On creation it reads the card id from the navigation arguments,
 * streams the load-card process entity for that card and folds each card read response into a
 * single UI state flow. When the user asks to continue, checkPayment reads the primary profile
 * from the cache only and validates its payment method. A valid method sets a navigation flag; an
 * invalid one switches to a payment error state. The screen clears that flag through
 * onNavigatingToProductsSelection after acting on it. A failure in either stream replaces the
 * state with Error.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.transportssdk.domain.core.GetTransportsPrimaryProfileUseCase
import com.dorsafen.talrezo.transportssdk.domain.core.ValidatePaymentMethodValidForProfileUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.presentation.navigation.getCardIdArgument
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CardDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLoadCardProcessEntityUseCase: GetLoadCardProcessEntityUseCase,
    private val getTransportsPrimaryProfileUseCase: GetTransportsPrimaryProfileUseCase,
    private val validatePaymentMethodValidForProfileUseCase: ValidatePaymentMethodValidForProfileUseCase,
) : ViewModel() {

    /**
     * A missing argument throws during construction, so the view model never exists without a card
     * id.
     */
    private val cardId = savedStateHandle.getCardIdArgument()
        ?: error("Required value was null.")

    private val _cardDetailsUiState = MutableStateFlow<CardDetailsUiState>(CardDetailsUiState.Initializing)
    val cardDetailsUiState: StateFlow<CardDetailsUiState>
        get() = _cardDetailsUiState.asStateFlow()

    private val currentState: CardDetailsUiState
        get() = _cardDetailsUiState.value

    private fun updateState(state: CardDetailsUiState) {
        _cardDetailsUiState.update { state }
    }

    /**
     * Property initializers run in declaration order, so cardId is already set before this block
     * starts loading.
     */
    init {
        loadCardData(cardId)
    }

    fun onNavigatingToProductsSelection() {
        // Resets the one-shot navigation flag so the screen does not navigate again the next time
        // it collects the state.
        updateState(currentState.reduceData(goToProductsSelection = false))
    }

    private fun loadCardData(cardId: String) {
        viewModelScope.launch {
            getLoadCardProcessEntityUseCase.execute(cardId)
                .catch {
                    Timber.e(it)
                    updateState(CardDetailsUiState.Error)
                }
                .collect { loadCardEntity ->
                    updateState(currentState.reduce(loadCardEntity.cardReadResponse))
                }
        }
    }

    fun checkPayment() {
        viewModelScope.launch {
            // Force to get primary profile from cache
            getTransportsPrimaryProfileUseCase.execute(CacheMode.CACHE_ONLY_MODE)
                .flatMapMerge {
                    if(it != null) {
                        validatePaymentMethodValidForProfileUseCase.execute(it)
                    } else {
                        // A missing profile becomes an exception, so the catch below shows Error
                        // rather than PaymentError.
                        throw Throwable("Primary profile not found")
                    }
                }
                .catch {
                    Timber.e(it)
                    updateState(CardDetailsUiState.Error)
                }
                .collect {
                    when(it) {
                        ProfilePaymentMethodValidation.VALID -> {
                            updateState(currentState.reduceData(goToProductsSelection = true))
                        }
                        // Both rejection reasons are shown the same way to the user.
                        ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR,
                        ProfilePaymentMethodValidation.CANT_USE_SERVICE -> {
                            updateState(CardDetailsUiState.PaymentError)
                        }
                    }
                }
        }
    }
}
