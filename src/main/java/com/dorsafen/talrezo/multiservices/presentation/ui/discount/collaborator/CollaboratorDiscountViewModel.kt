/*
 * Drives a collaborator voucher screen: loadInformation collects the QR code use case into a state
 * flow, moving from Loading to Data or Error. Each Data result starts a Ticker counting down to
 * its expiration date, whose ticks fold into the current state through reduce and whose finish
 * calls loadInformation again. One timer slot is kept, stopped before replacement and when the
 * view model is cleared.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.presentation.ticker.Ticker
import com.dorsafen.commons.core.presentation.ticker.TimeDisplayFormat
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetCollaboratorsQrCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CollaboratorDiscountViewModel @Inject constructor(
    private val getCollaboratorsQrCodeUseCase: GetCollaboratorsQrCodeUseCase
) : ViewModel() {

    /**
     * Read at call time, so tick callbacks always reduce the latest state rather than a captured
     * copy.
     */
    private val currentState: CollaboratorDiscountUiState
        get() = _collaboratorDiscountUiState.value
    private val _collaboratorDiscountUiState =
        MutableStateFlow<CollaboratorDiscountUiState>(CollaboratorDiscountUiState.Loading)

    val collaboratorDiscountUiState: StateFlow<CollaboratorDiscountUiState> = _collaboratorDiscountUiState.asStateFlow()

    /**
     * Holds at most one Ticker; each new one replaces the previous one.
     */
    private var sessionTimer: MutableState<Ticker?> = mutableStateOf(null)

    private fun updateState(newState: CollaboratorDiscountUiState) {
        _collaboratorDiscountUiState.value = newState
    }

    fun loadInformation() {
        viewModelScope.launch {
            getCollaboratorsQrCodeUseCase.execute()
                .onStart { updateState(CollaboratorDiscountUiState.Loading) }
                .catch {
                    // Any upstream failure is logged and the screen shows Error.
                    Timber.e(it)
                    updateState(CollaboratorDiscountUiState.Error)
                }
                .collect {
                    updateState(
                        CollaboratorDiscountUiState.Data(
                            voucherCode = it.qrCode,
                            counterTimeFormatted = null,
                            expirationDate = it.expirationDate
                        )
                    )
                    // The state was just set to Data, so this cast yields it; a null expiration
                    // date leaves no timer running.
                    startCountdownTimer((currentState as? CollaboratorDiscountUiState.Data)?.expirationDate)
                }
        }
    }

    private fun startCountdownTimer(endTime: Date?) {
        // Stopping first keeps a reload from leaving two tickers writing state.
        sessionTimer.value?.stop()
        if (endTime == null) return

        // Milliseconds left until expiry, e.g. an expiry 90,000 ms from now gives 90,000.
        val remainingTime = endTime.time - Calendar.getInstance().time.time

        val timer = Ticker(
            time = remainingTime,
            displayFormat = TimeDisplayFormat.MINUTE_SECOND,
            onTick = {
                updateState(currentState.reduce(it))
            },
            onTickFinished = {
                // Fetch a fresh QR code once the current one expires
                loadInformation()
            }
        )
        timer.start()
        sessionTimer.value = timer
    }

    override fun onCleared() {
        // Stops ticks and the reload-on-finish from firing after clearing.
        sessionTimer.value?.stop()
        sessionTimer.value = null
        super.onCleared()
    }

}
