/*
 * Drives a card top-up screen through one state flow. loadData fetches the load-card process for
 * the card id taken from saved state. For each process it emits, it starts two coroutines: one
 * watches activity updates for that process's activity and advances the state when the activity
 * turns ACTIVE, and one signs the request and stores the result in the state. onCardScanned then
 * sends the signed request, saves the returned process and moves the state to Loaded.
 * ChargeCardUiState's own methods compute each state change from the current state.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge

import com.dorsafen.talrezo.transportssdk.presentation.di.TransportsAmountDecimalFormat
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.decodeUTF8
import com.dorsafen.commons.core.kotlin.common.encodeUTF8
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.transportssdk.domain.tip.GetActivityUpdatesUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.LoadCardUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.SetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.SignRequestUseCase
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity
import com.dorsafen.talrezo.transportssdk.presentation.navigation.getCardIdArgument
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargeCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getLoadCardProcessEntityUseCase: GetLoadCardProcessEntityUseCase,
    private val signRequestUseCase: SignRequestUseCase,
    private val getActivityUpdatesUseCase: GetActivityUpdatesUseCase,
    private val setLoadCardProcessEntityUseCase: SetLoadCardProcessEntityUseCase,
    private val loadCardUseCase: LoadCardUseCase,
    @TransportsAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) : ViewModel()  {


    /**
     * Holds every screen state. It stays Initializing until the first process arrives or an error
     * replaces it.
     */
    private val _cardDetailsUiState = MutableStateFlow<ChargeCardUiState>(ChargeCardUiState.Initializing)
    val cardDetailsUiState: StateFlow<ChargeCardUiState>
        get() = _cardDetailsUiState.asStateFlow()

    private fun getCurrentState(): ChargeCardUiState = _cardDetailsUiState.value
    /**
     * The update lambda ignores the previous value, so this is a plain replacement. Callers derive
     * the new state from getCurrentState() before calling it.
     */
    private fun updateState(state: ChargeCardUiState) = _cardDetailsUiState.update { state }

    /**
     * Throws IllegalStateException while the view model is being built if the navigation argument
     * is absent.
     */
    private val cardId = checkNotNull(savedStateHandle.getCardIdArgument())

    fun setError(throwable: Throwable) {
        updateState(getCurrentState().reduce(throwable))
    }

    fun resetErrorState() {
        updateState(getCurrentState().removeError())
    }

    /**
     * A null price is shown as "-". Any other value is rendered by the injected amount formatter.
     */
    fun formatPrice(price: BigDecimal?): String {
        return price?.let {
            amountDecimalFormat.format(it)
        } ?: "-"
    }

    /**
     * Every emitted process starts a fresh observer and sign request, so several emissions leave
     * several coroutines running in parallel.
     */
    fun loadData() {
        viewModelScope.launch {
            getLoadCardProcessEntityUseCase.execute(cardId)
                .catch {e ->
                    Timber.e(e)
                    // Replaces whatever state existed with Error, dropping any data already
                    // loaded.
                    updateState(ChargeCardUiState.Error(e))
                }.collect { loadCardProcessEntity ->

                    registerStatusObserver(loadCardProcessEntity)
                    // Both calls only launch coroutines and return at once, so observing and
                    // signing run concurrently.
                    executeSignRequest(loadCardProcessEntity)
                }
        }
    }

    private fun executeSignRequest(loadCardProcessEntity: LoadCardProcessEntity) {
        viewModelScope.launch{
            signRequestUseCase.execute(loadCardProcessEntity)
                .catch { e ->
                    Timber.e(e)
                    updateState(ChargeCardUiState.Error(e))
                }
                .collect { signedResponse ->
                        updateState(
                            getCurrentState().reduce(
                                loadCardProcessEntity = loadCardProcessEntity,
                                encodedRequest = Base64.encode(signedResponse.encodedRequest.encodeUTF8(), Base64.NO_WRAP).decodeUTF8(),
                                signature = signedResponse.signature,
                                keyReference = signedResponse.keyReference
                            )
                        )
                }
        }
    }

    /**
     * Only updates whose step id matches this process's activity id are handled. Flow errors are
     * logged without touching the state.
     */
    private fun registerStatusObserver(loadCardProcessEntity: LoadCardProcessEntity) {
        viewModelScope.launch {
            getActivityUpdatesUseCase.execute()
                .filter { it.activityStepId == loadCardProcessEntity.activityId }
                .catch { Timber.e(it) }
                .collect { data ->
                    when(val status = data.status) {
                        // Only ACTIVE changes the state; every other status is just logged.
                        LBActivityStepStatus.ACTIVE -> {
                            updateState(getCurrentState().onActivityReady(loadCardProcessEntity))
                        }
                        else -> Timber.d("Current status: ${status.name}")
                    }
            }
        }
    }

    fun onCardScanned() {
        viewModelScope.launch {
            // The cast throws ClassCastException unless the state is LoadingCard. The signed
            // request, key reference and signature come from that state.
            val currentState = getCurrentState() as ChargeCardUiState.LoadingCard

            loadCardUseCase.execute(
                activityId = currentState.loadCardProcessEntity.activityId!!,
                requestBase64 = currentState.encodedRequest,
                keyRef = currentState.keyReference,
                signature = currentState.signature
            )
                .catch { e -> updateState(getCurrentState().reduce(e)) }
                .collect{
                    // The returned process is saved before the state becomes Loaded.
                    setLoadCardProcessEntityUseCase.execute(it)
                    updateState(ChargeCardUiState.Loaded(cardId))
                }
        }
    }

}
