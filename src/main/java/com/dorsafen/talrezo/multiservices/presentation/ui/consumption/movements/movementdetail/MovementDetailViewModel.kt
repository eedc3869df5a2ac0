/*
 * Loads one transaction, picked by an id from the saved state, together with the user's digital
 * services, and publishes the result as a UI state flow. Construction starts the load. The two use
 * case flows are combined, each pair becomes a Data state through handleShownViews, and an
 * upstream failure becomes an Error state. The state starts as Initializing and is written only
 * through updateState. The public format methods are stateless helpers that render dates and
 * amounts with the injected formatters.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceAmountDecimalFormat
import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.toProfileSet
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionDetailUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.multiservices.presentation.extensions.formatDate
import com.dorsafen.talrezo.multiservices.presentation.extensions.getTransactionFormattedDate
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the movement detail view
 * @param savedStateHandle Interface to access SavedState and arguments for a viewModel.
 * @param getTransactionDetailUseCase Use case to get the transaction detail.
 * @param getDigitalServicesUseCase Use case to get digital services.
 * @param decimalFormat Instance of DecimalFormat.
 * @param dateTimeFormatter Instance of DateTimeFormatter.
 */
@HiltViewModel
internal class MovementDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTransactionDetailUseCase: GetTransactionDetailUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    @ConvergenceAmountDecimalFormat private val decimalFormat: DecimalFormat,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
) : ViewModel() {

    /**
     * The backing mutable flow stays private so that only this ViewModel can change the state,
     * while observers get the read-only view below.
     */
    private val _movementDetailUiStateFlow =
        MutableStateFlow<MovementDetailUiState>(MovementDetailUiState.Initializing)

    /**
     * Flow to observe the current UI state of the movement detail view.
     */
    val movementDetailUiStateFlow: StateFlow<MovementDetailUiState> =
        _movementDetailUiStateFlow

    /**
     * Accepts any Number, so an Int argument of 42 becomes 42L. A missing argument throws
     * IllegalStateException, and a non-numeric one throws ClassCastException, so construction
     * fails.
     */
    private val transactionId: Long = checkNotNull(
        savedStateHandle["selectedMovementIdentifier"] as Number?
    ).toLong()

    /**
     * The load starts as soon as the ViewModel is created, so the UI only observes and never has
     * to trigger it.
     */
    init {
        loadMovementDetail()
    }

    private fun updateState(state: MovementDetailUiState) {
        _movementDetailUiStateFlow.value = state
    }

    private fun loadMovementDetail() {
        viewModelScope.launch {
            // combine emits nothing until both flows have produced a value, then emits again
            // whenever either one does, so the Data state refreshes on each new service list or
            // transaction.
            combine(
                getDigitalServicesUseCase.execute(),
                getTransactionDetailUseCase.execute(transactionId)
            ) { list, entity ->
                handleShownViews(
                    transactionEntity = entity,
                    hasProfiles = list.toProfileSet().size > 1
                )
            }
                .catch { e ->
                    Timber.e(e)
                    // catch only handles upstream exceptions and then completes the flow, so after
                    // an Error no further states arrive from this collection.
                    updateState(MovementDetailUiState.Error(e))
                }
                .collect { response ->
                    updateState(response)
                }
        }
    }

    /**
     * hasProfiles is true when the profile set built from the services has more than one entry.
     */
    private fun handleShownViews(
        transactionEntity: TransactionEntity,
        hasProfiles: Boolean
    ): MovementDetailUiState.Data {
        // compareTo is used instead of equals because BigDecimal equality depends on scale: 0.00
        // equals ZERO is false, but compareTo gives 0, so the discount row stays hidden. An OBU
        // consumer whose vehicle has a null obuId shows neither the OBU nor the digital account
        // section.
        return MovementDetailUiState.Data(
            showVehicleInfo = transactionEntity.serviceTypeId != DigitalServiceType.ELECTRIC.id,
            showVehicleOBUInfo = transactionEntity.consumer.isOBU && transactionEntity.vehicle?.obuId != null,
            showDigitalAccountInfo = !transactionEntity.consumer.isOBU,
            showPaymentInfo = !transactionEntity.consumer.isPayedByOthers,
            showDiscountInfo = transactionEntity.amountDetails.discountValue.compareTo(BigDecimal.ZERO) != 0,
            showEarnedBalanceInfo = transactionEntity.amountDetails.balanceEarnedValue.compareTo(
                BigDecimal.ZERO
            ) != 0,
            showProfileLabel = transactionEntity.consumer.isPrimaryProfile && hasProfiles,
            transactionEntity = transactionEntity
        )
    }

    /**
     * Formats the date and time of a transaction
     * @param entryDate Entry date of the transaction
     * @param exitDate Exit date of the transaction
     */
    fun getFormattedDate(entryDate: Date?, exitDate: Date?): String {
        // Entry and exit dates may each be null, and handling them is left to the extension on the
        // injected formatter.
        return dateTimeFormatter.getTransactionFormattedDate(entryDate, exitDate)
    }

    /**
     * Formats a date.
     * @param date Date of the transaction
     */
    fun formatDate(date: Date): String {
        // Unlike getFormattedDate, this takes a non-null date, so callers must resolve null first.
        return dateTimeFormatter.formatDate(date)
    }

    /**
     * Formats an amount
     * @param amount Amount to format
     */
    fun formatAmount(amount: BigDecimal): String {
        // The output uses the injected amount pattern, so changing that pattern changes every
        // amount on this screen.
        return decimalFormat.format(amount)
    }

}
