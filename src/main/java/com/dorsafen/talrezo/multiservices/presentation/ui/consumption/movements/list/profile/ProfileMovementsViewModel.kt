/*
 * Backs the movement list of a single profile, whose id comes from the saved state. A state flow
 * starts at Initialization and is then filled from the digital services and the user type. A pager
 * builds paging sources that, when they ask for it, read the current date filter and the profile
 * id. applyDateFilters and clearDateFilters write new states through updateState. The other public
 * methods turn each consumer's flags and the user type into display choices, and format amounts
 * and dates for the rows.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceAmountDecimalFormat
import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.presentation.toSelectableDates
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.toProfileSet
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isNonPayingUser
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isPayingUser
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ConsumerEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionsSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.multiservices.presentation.extensions.getTransactionFormattedDate
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.MovementsUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.clearDateFilters
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getDateFilter
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getHasProfiles
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getUserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.initialize
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.updateDateFilters
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.MovementsPagingSource
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileMovementsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTransactionsSummaryUseCase: GetTransactionsSummaryUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    @ConvergenceAmountDecimalFormat private val decimalFormat: DecimalFormat,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    /**
     * Starts at Initialization. Only updateState writes it, so the init flow, a failure and the
     * filter actions all go through one path.
     */
    private val _movementsUiState = MutableStateFlow<MovementsUiState>(MovementsUiState.Initialization)
    val movementsUiState: StateFlow<MovementsUiState> = _movementsUiState.asStateFlow()

    /**
     * Gives a snapshot of the latest value, not a subscription. Each helper reads the state at the
     * moment it is called.
     */
    internal val currentState: MovementsUiState
        get() = _movementsUiState.value

    /**
     * Throws IllegalStateException if the "profileId" key is absent, so the ViewModel cannot be
     * created without it.
     */
    private val profileId = checkNotNull(savedStateHandle.get<String>("profileId"))

    /**
     * Property initializers run in declaration order. The state flow and profileId are declared
     * above, so both exist before initialization() launches its coroutine.
     */
    init {
        initialization()
    }

    /**
     * Requests pages of 10 with no placeholders. cachedIn keeps loaded pages for the life of
     * viewModelScope. The factory builds a new source on each invalidation, and the filter lambda
     * reads currentState only when the source invokes it, so that source sees the filter current
     * at that moment.
     */
    val movementsItems: Flow<PagingData<PagingModel<TransactionSummaryEntity>>> = Pager(
        config = PagingConfig(
            pageSize = ITEMS_PAGE_SIZE,
            enablePlaceholders = false
        ),
        initialKey = null,
        pagingSourceFactory = {
            MovementsPagingSource(
                getTransactionsSummaryUseCase = getTransactionsSummaryUseCase,
                dateTimeFormatter = dateTimeFormatter,
                itemsPageSize = ITEMS_PAGE_SIZE,
                filterConfiguration = {
                    val dateFilter = currentState.getDateFilter()

                    MovementsFilterConfigurationModel(
                        startDate = dateFilter?.start,
                        endDate = currentState.getDateFilter()?.last,
                        profileId = profileId
                    )
                }
            )
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Replaces the whole state. StateFlow skips emitting a value equal to the current one.
     */
    internal fun updateState(state: MovementsUiState) {
        _movementsUiState.value = state
    }

    private fun initialization() {
        viewModelScope.launch {
            // combine emits once both flows have produced a value, then again whenever either
            // emits. hasProfiles is true only for more than one profile: a set of two gives true,
            // and a set of one gives false.
            combine(
                getDigitalServicesUseCase.execute(CacheMode.CACHE_MODE),
                getUserTypeUseCase.execute()
            ) { digitalServices, userType -> (digitalServices.toProfileSet().size > 1) to userType }
                .catch { error ->
                    updateState(MovementsUiState.Error(error))
                }
                .collect { (hasProfiles, userType) ->
                    updateState(
                        currentState.initialize(
                            hasProfiles = hasProfiles,
                            userType = userType
                        )
                    )
                }
        }
    }

    /**
     * The icon needs both conditions: a consumer paid by others never shows it, even with a
     * discount.
     */
    fun showDiscountIcon(consumer: ConsumerEntity, hasDiscount: Boolean): Boolean {
        return consumer.isPayedByOthers.not() && hasDiscount
    }

    /**
     * Returns false only when the consumer is paid by others and the user type is not non-paying.
     */
    fun enablePriceStyle(consumer: ConsumerEntity): Boolean {
        return consumer.isPayedByOthers.not() || currentState.getUserType().isNonPayingUser()
    }

    fun getAlias(consumer: ConsumerEntity): String? {
        // && binds tighter than ||, so any one of three cases shows the alias: a secondary account
        // for a client, a secondary profile for a paying user, or a non-paying user who has more
        // than one profile.
        val result = if (consumer.isSecondaryAccount && currentState.getUserType().isClient() ||
            consumer.isSecondaryProfile && currentState.getUserType().isPayingUser() ||
            (currentState.getUserType().isNonPayingUser() && currentState.getHasProfiles())
        ) {
            consumer.capitalizedAlias
        } else null

        return result
    }

    fun getPaymentStatus(
        consumer: ConsumerEntity,
        status: PaymentStatusEntity
    ): PaymentStatusEntity? {
        // Returning null hides the status for consumers paid by others.
        if (consumer.isPayedByOthers) {
            return null
        }

        return status
    }

    /**
     * Formats with the injected amount format, so the decimal and grouping rules come from that
     * format.
     */
    fun getFormattedAmount(cost: BigDecimal): String {
        return decimalFormat.format(cost)
    }

    fun getFormattedDate(entryDate: Date?, exitDate: Date?): String {
        return dateTimeFormatter.getTransactionFormattedDate(
            entryDate = entryDate,
            exitDate = exitDate
        )
    }

    /**
     * Builds a new state with the range applied and stores it. The pager reads the range only when
     * it next builds a source.
     */
    fun applyDateFilters(dates: LongRange) {
        currentState.updateDateFilters(dates).also(::updateState)
    }

    fun clearDateFilters() {
        currentState.clearDateFilters().also(::updateState)
    }

    fun getSelectableDates(): SelectableDates {
        // Calendar.getInstance is called on every use, so the window always runs from 180 days
        // before now up to now.
        val historyFromDate = LongRange(
            Calendar.getInstance()
                .getDateFromDaysBack(HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL),
            Calendar.getInstance().getDate()
        )
        return historyFromDate.toSelectableDates()
    }

    /**
     * Formats as day plus short month and capitalizes the result. If the text ends in ".", that
     * single trailing dot is removed.
     */
    fun formatDate(date: Long): String {
        return dateTimeFormatter
            .formatDate(date, "dd MMM")
            .capitalizeAll()
            .removeSuffix(CHAR_DOT)
    }

    companion object {
        /**
         * The page size is passed both to PagingConfig and to the paging source, so the two stay
         * in step.
         */
        private const val ITEMS_PAGE_SIZE = 10
        private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180
        private const val CHAR_DOT = "."
    }
}
