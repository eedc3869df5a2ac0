/*
 * Sends a parking feedback evaluation for a transaction's session and publishes the resulting
 * screen state through a read-only state flow. On start, a submission sets loading, or dismiss for
 * NO_FEEDBACK. On success it fetches the account type and emits Success, and a failure sets the
 * error flag. NO_FEEDBACK submissions still go through the send use case, but only the dismiss
 * state is published for them. resetState puts the flow back to the default Content.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.talrezo.parkingsdk.domain.account.usecase.GetAccountTypeUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SendParkingFeedbackUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class FeedbackViewModel @Inject constructor(
    private val sendParkingFeedbackUseCase: SendParkingFeedbackUseCase,
    private val getAccountTypeUseCase: GetAccountTypeUseCase
) : ViewModel() {

    /**
     * Starts as the default Content with every flag false, so collectors see an idle form before
     * any submission.
     */
    private val _feedbackUiState = MutableStateFlow<FeedbackUiState>(FeedbackUiState.Content())
    val feedbackUiState: StateFlow<FeedbackUiState> = _feedbackUiState.asStateFlow()

    private fun updateState(value: FeedbackUiState) {
        _feedbackUiState.value = value
    }

    fun submitParkingFeedback(
        transaction: ParkingTransactionModel,
        parkingPredictionPolygonId: String,
        evaluation: EvaluationType
    ) {
        // Without a session duration or begin time, nothing is sent and the current state is left
        // unchanged.
        val duration = transaction.session?.duration ?: return
        val parkDate = transaction.session?.beginDateTime ?: return
        viewModelScope.launch {
            sendParkingFeedbackUseCase
                .execute(
                    polygonId = parkingPredictionPolygonId,
                    transactionId = transaction.id,
                    duration = duration,
                    parkDate = parkDate,
                    evaluation = evaluation
                )
                .onStart {
                    // NO_FEEDBACK skips the loading indicator and signals dismissal at once,
                    // before the send finishes.
                    if (evaluation != EvaluationType.NO_FEEDBACK) {
                        updateState(FeedbackUiState.Content(isLoading = true))
                    } else {
                        updateState(FeedbackUiState.Content(isDismiss = true))
                    }
                }
                .catch {
                    // Failures for NO_FEEDBACK are swallowed, so the dismiss state set in onStart
                    // stays in place.
                    if (evaluation != EvaluationType.NO_FEEDBACK) {
                        updateState(FeedbackUiState.Content(isError = true))
                    }
                }
                .collect {
                    if (evaluation != EvaluationType.NO_FEEDBACK) {
                        // The nested collect keeps this coroutine running while the account type
                        // flow emits, and each emission replaces the state with a new Success.
                        getAccountTypeUseCase
                            .execute()
                            .collect { accountType ->
                                updateState(FeedbackUiState.Success(accountType = accountType))
                            }
                    }
                }
        }
    }

    fun resetState() {
        updateState(FeedbackUiState.Content())
    }
}
