/*
 * The view model backs a paged list of consumption movements and decides how each row is
 * displayed. When it is built, it combines the cached digital services with the user type to fill
 * a MovementsUiState, which also holds the active filters. A Pager creates MovementsPagingSource
 * instances, and each one reads the filters through a lambda over currentState. That means it sees
 * whatever applyFilters or clearFilters last wrote. The row helpers combine flags on
 * ConsumerEntity with the user type and profile flag held in the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceAmountDecimalFormat
import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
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
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.clearFilters
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getFilters
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getHasProfiles
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.getUserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.initialize
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.updateFilters
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.MovementsPagingSource
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The same value sets the Pager page size and is passed to every source as itemsPageSize, so the
 * two stay in agreement.
 */
private const val ITEMS_PAGE_SIZE: Int = 100

class ConsumptionMovementsViewModel @Inject constructor(
    private val getTransactionsSummaryUseCase: GetTransactionsSummaryUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    @ConvergenceAmountDecimalFormat private val decimalFormat: DecimalFormat,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
) : ViewModel() {

    /**
     * The state stays Initialization until the combined flow first emits, and each later state is
     * built from the current one by the common extension functions.
     */
    private val _movementsUiState: MutableStateFlow<MovementsUiState> =
        MutableStateFlow(MovementsUiState.Initialization)
    val movementsUiState: StateFlow<MovementsUiState> = _movementsUiState.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block sits after _movementsUiState
     * and the flow already exists when initialization writes to it.
     */
    init {
        initialization()
    }

    /**
     * cachedIn keeps loaded pages alive for as long as viewModelScope lives, so new collectors
     * reuse them. With placeholders disabled, only loaded items are emitted.
     */
    val movementsItems: Flow<PagingData<PagingModel<TransactionSummaryEntity>>> = Pager(
        config = PagingConfig(
            pageSize = ITEMS_PAGE_SIZE,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            MovementsPagingSource(
                getTransactionsSummaryUseCase = getTransactionsSummaryUseCase,
                dateTimeFormatter = dateTimeFormatter,
                itemsPageSize = ITEMS_PAGE_SIZE,
                filterConfiguration = {
                    currentState.getFilters()
                }
            )
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * This is a getter rather than a stored copy, so every call, including the paging filter
     * lambda, reads the latest state.
     */
    private val currentState: MovementsUiState
        get() = movementsUiState.value

    private fun updateState(state: MovementsUiState) {
        _movementsUiState.value = state
    }

    private fun initialization() {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then again whenever
            // either emits, and each emission re-runs initialize on the current state. hasProfiles
            // is true only above one profile: two profiles gives true, one gives false.
            combine(
                getDigitalServicesUseCase.execute(cacheMode = CacheMode.CACHE_MODE),
                getUserTypeUseCase.execute()
            ) { digitalServices, userType ->
                (digitalServices.toProfileSet().size > 1) to userType
            }.catch {
                // A failure in either flow replaces the whole state with Error and ends
                // collection, so later values are not received.
                updateState(MovementsUiState.Error(it))
            }.collect { (hasProfiles, userType) ->
                updateState(currentState.initialize(hasProfiles, userType))
            }
        }
    }

    /**
     * A consumer paid by others never shows the icon, even with a discount; one paying for itself
     * with hasDiscount true does.
     */
    fun showDiscountIcon(consumer: ConsumerEntity, hasDiscount: Boolean): Boolean {
        return !consumer.isPayedByOthers && hasDiscount
    }

    /**
     * Price styling applies when the consumer pays for itself, or when someone else pays and the
     * current user is a non-paying user.
     */
    fun enablePriceStyle(consumer: ConsumerEntity): Boolean {
        val isPayedByOthers = consumer.isPayedByOthers

        return !isPayedByOthers || currentState.getUserType().isNonPayingUser()
    }

    /**
     * Any one of three cases yields the alias. For example, a non-paying user with more than one
     * profile gets an alias for every consumer, whatever that consumer's flags are.
     */
    fun getAlias(consumer: ConsumerEntity): String? {
        val secondaryProfile =
            ((consumer.isSecondaryAccount && currentState.getUserType().isClient()) ||
                    (consumer.isSecondaryProfile && currentState.getUserType().isPayingUser()) ||
                    (currentState.getUserType().isNonPayingUser() && currentState.getHasProfiles()))

        return when {
            secondaryProfile -> consumer.capitalizedAlias
            else -> null
        }
    }

    fun getPaymentStatus(
        consumer: ConsumerEntity,
        status: PaymentStatusEntity
    ): PaymentStatusEntity? {
        // Status is hidden for consumers paid by others and passed through unchanged otherwise.
        return when {
            consumer.isPayedByOthers -> null
            else -> status
        }
    }

    /**
     * Grouping, decimals and symbols all come from the injected DecimalFormat.
     */
    fun getFormattedAmount(cost: BigDecimal): String {
        return decimalFormat.format(cost)
    }

    /**
     * Either date may be null, and the extension decides how missing dates are shown.
     */
    fun getFormattedDate(entryDate: Date?, exitDate: Date?): String {
        return dateTimeFormatter.getTransactionFormattedDate(entryDate, exitDate)
    }

    /**
     * A null configuration is passed to updateFilters unchanged.
     */
    fun applyFilters(filterConfiguration: MovementsFilterConfigurationModel?) {
        updateState(currentState.updateFilters(filters = filterConfiguration))
    }

    fun clearFilters() {
        updateState(currentState.clearFilters())
    }
}
