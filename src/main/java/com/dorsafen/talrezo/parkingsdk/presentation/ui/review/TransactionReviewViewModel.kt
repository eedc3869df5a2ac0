/*
 * Drives the parking transaction review screen. At creation it reads a transaction id from saved
 * state. With an id it loads that cached transaction; without one it uses the first terminated
 * transaction. Either way it pairs the transaction with cached digital services to pick the
 * parking profile to show. Results and load failures all go into one StateFlow of
 * TransactionReviewUiState, which starts at Initialize. Formatting helpers turn amounts, durations
 * and dates into display strings, and closeScreen deletes the reviewed transaction.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingAmountDecimalFormat
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfile
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.DeleteTerminatedTransactionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTerminatedTransactionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.removeTransactionIdArgument
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state.TransactionReviewUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state.updateStateWithTransactions
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
internal class TransactionReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getCachedTransactionUseCase: GetCachedTransactionUseCase,
    private val getTerminatedTransactionsUseCase: GetTerminatedTransactionsUseCase,
    private val deleteTransactionUseCase: DeleteTerminatedTransactionsUseCase,
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    @ParkingAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) : ViewModel() {

    /**
     * Each successful emission is folded into the current state through
     * updateStateWithTransactions, while a flow failure replaces it outright with CloseReview.
     */
    private val _transactionReviewUiState =
        MutableStateFlow<TransactionReviewUiState>(TransactionReviewUiState.Initialize)
    val transactionReviewUiState = _transactionReviewUiState.asStateFlow()

    /**
     * Property initializers run in declaration order before the init block below, so this id is
     * already set when checkRoutes reads it; moving init above this line would make it read null.
     */
    private val transactionId = savedStateHandle.removeTransactionIdArgument()
    /**
     * A getter rather than a stored value, so each update builds on whatever state is current at
     * that moment.
     */
    private val currentState get() = transactionReviewUiState.value

    init {
        checkRoutes()
    }

    /**
     * Replaces the whole state with no merge, so any caller overwrites what the loaders produced.
     */
    internal fun updateState(state: TransactionReviewUiState) {
        _transactionReviewUiState.value = state
    }

    /**
     * A non-null id reviews that one cached transaction; a null id falls back to the terminated
     * transactions.
     */
    private fun checkRoutes() {
        when {
            transactionId != null -> getSelectedTransaction(transactionId)
            else -> getTerminatedTransactions()
        }
    }

    private fun getSelectedTransaction(transactionId: Long) {
        viewModelScope.launch {
            // combine emits only after both flows have emitted at least once, then again whenever
            // either one emits, pairing the latest values. The collector can therefore run several
            // times, updating the state each time.
            getCachedTransactionUseCase.execute(transactionId)
                .combine(
                    getDigitalServicesUseCase.execute(
                        CacheMode.CACHE_MODE
                    )
                ) { transaction, digitalServices ->
                    transaction to digitalServices
                }
                .catch {
                    // catch covers only upstream errors, from either source flow or the pairing
                    // lambda, and after it the flow completes, so no further updates follow.
                    updateState(TransactionReviewUiState.CloseReview)
                }
                .collect { (transaction, digitalServices) ->
                    val hasMultipleDigitalServices = digitalServices.hasMultipleProfiles()
                    // The session's profile id wins over the pass's. If both are null, no lookup
                    // is made and the associated profile is null.
                    val digitalService = (transaction.session?.profileId
                        ?: transaction.pass?.profileId)
                        ?.let {
                            digitalServices.findProfile(
                                digitalServiceType = DigitalServiceType.PARKING,
                                profileId = it
                            )
                        }
                    // shouldShowProfile comes from the whole service list, whether or not a
                    // matching profile was found, so it can be true while associatedProfile is
                    // null.
                    updateState(
                        currentState.updateStateWithTransactions(
                            transaction = transaction,
                            associatedProfile = digitalService,
                            shouldShowProfile = hasMultipleDigitalServices
                        )
                    )
                }
        }

    }

    private fun getTerminatedTransactions() {
        viewModelScope.launch {
            // An empty list yields a null transaction that is still passed to
            // updateStateWithTransactions rather than closing the review.
            getTerminatedTransactionsUseCase.execute()
                .combine(
                    getDigitalServicesUseCase.execute(
                        CacheMode.CACHE_MODE
                    )
                ) { transactions, digitalServices ->
                    transactions.firstOrNull() to digitalServices
                }
                .catch {
                    // Any failure in loading the transactions or the digital services closes the
                    // review instead of leaving it in Initialize.
                    updateState(TransactionReviewUiState.CloseReview)
                }
                .collect { (transaction, digitalServices) ->
                    val hasMultipleDigitalServices = digitalServices.hasMultipleProfiles()
                    // Unlike the single-transaction path, the transaction may be null here, hence
                    // the extra safe calls.
                    val digitalService = (transaction?.session?.profileId
                        ?: transaction?.pass?.profileId)
                            ?.let {
                                digitalServices.findProfile(
                                    digitalServiceType = DigitalServiceType.PARKING,
                                    profileId = it
                                )
                            }
                    updateState(
                        currentState.updateStateWithTransactions(
                            transaction = transaction,
                            associatedProfile = digitalService,
                            shouldShowProfile = hasMultipleDigitalServices
                        )
                    )
                }
        }
    }

    /**
     * Pattern, rounding and locale all come from the injected DecimalFormat.
     */
    fun formatAmount(amount: Double): String {
        return amountDecimalFormat.format(amount)
    }

    /**
     * The duration is taken as milliseconds and is always rendered with hours, minutes and
     * seconds.
     */
    fun formatTotalDuration(duration: Long): String {
        return dateTimeFormatter.formatDurationInMsToTimeFormat(
            duration = duration,
            displayHourMinuteSecond = true
        )
    }

    /**
     * Uses a 24-hour pattern, so an afternoon time five minutes past two prints as 14:05.
     */
    fun formatTime(date: Date): String {
        return dateTimeFormatter.formatDate(
            date = date.time,
            format = "HH:mm"
        )
    }

    fun formatDate(date: Date): String {
        return dateTimeFormatter.formatDate(
            date = date.time,
            format = "dd/MM/yyyy"
        )
    }

    /**
     * firstOrNull waits for the first emission of the delete flow, then cancels it and discards
     * the result. The launch is tied to viewModelScope, so clearing the ViewModel before that
     * emission cancels the delete.
     */
    fun closeScreen(transaction: ParkingTransactionModel) {
        viewModelScope.launch {
            deleteTransactionUseCase.execute(transaction).firstOrNull()
        }
    }
}
