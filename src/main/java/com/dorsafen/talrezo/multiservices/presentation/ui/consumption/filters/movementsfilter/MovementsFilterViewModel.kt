/*
 * Loads the options for a movements filter screen and keeps the screen's state in a single
 * MutableStateFlow. On creation it combines the user type with the service types and publishes a
 * Data state, or an Error state if either source fails. Every public update reads the current
 * state and replaces it with the value returned by that state's own update method. The date
 * helpers bound the date picker to a range that runs from HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL
 * days back up to the current date, and format dates for display.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.NTuple2
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.presentation.toSelectableDates
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceCategory
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isPayingUser
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryAccountsUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatus
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetLicensePlatesUseCase
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.FilterData
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectableItem
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model.SelectedFilterData
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.ranges.LongRange

class MovementsFilterViewModel @Inject constructor(
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getLicensePlatesUseCase: GetLicensePlatesUseCase,
    private val getSecondaryAccountsSummaryListUseCase: GetSecondaryAccountsUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getContractsUseCase: GetContractsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {
    companion object {
        private const val CHAR_DOT = "."
        private const val PAGE = 1
        private const val PAGE_SIZE = 1000
        private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180
    }

    /**
     * The state stays Initializing until the combined flow in getFilterData emits for the first
     * time.
     */
    private val _movementsFilterUiStateFlow = MutableStateFlow<MovementsFilterUiState>(
        MovementsFilterUiState.Initializing
    )
    val movementsFilterUiStateFlow: StateFlow<MovementsFilterUiState> = _movementsFilterUiStateFlow

    private fun updateState(state: MovementsFilterUiState) {
        _movementsFilterUiStateFlow.value = state
    }

    private fun getCurrentState() = _movementsFilterUiStateFlow.value

    /**
     * Loading starts at construction, so the state can change before the screen calls any method.
     */
    init {
        getFilterData()
    }

    private fun getFilterData() {
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // one emits. Each emission replaces the state with a fresh Data built from these two
            // values alone.
            combine(
                getUserTypeUseCase.execute(),
                getServiceTypesUseCase.execute(CacheMode.CACHE_MODE)
            ) { userType, services ->
                NTuple2(
                    userType,
                    services.filter {
                        // A service is kept if it is the highways entry, whatever its category, or
                        // if its category is DIGITAL or COMPLEMENTARY.
                        it.id == DigitalServiceType.HIGHWAYS.id || listOf(
                            ServiceCategory.DIGITAL,
                            ServiceCategory.COMPLEMENTARY
                        ).contains(
                            it.serviceCategory
                        )
                    }.sortedBy {
                        // The sort is ascending by order, and sortedBy keeps services with equal
                        // order in their filtered order.
                        it.order
                    }.map { service ->
                        SelectableItem(
                            label = service.name,
                            item = service.id,
                        )
                    }
                )
            }
                .flowOn(ioDispatcher)
                .catch { cause ->
                    updateState(MovementsFilterUiState.Error(error = cause))
                }
                .collect { (userType, services) ->
                    val data = FilterData(
                        servicesList = services,
                        paymentStatusList = PaymentStatus.entries.map { status ->
                            SelectableItem<String>(
                                item = status.name,
                            )
                        }
                    )

                    // Either check alone is enough to mark the customer as paying.
                    val isPayingUser = userType.isClient() || userType.isPayingUser()
                    updateState(
                        MovementsFilterUiState.Data(
                            filterData = data,
                            isPayingCustomer = isPayingUser,
                        )
                    )
                }
        }
    }

    /**
     * The query is split on single spaces and blank pieces are dropped. An item matches only if
     * every remaining keyword appears, ignoring case, in its label or its description. For
     * example, "ab  cd" yields ["ab","cd"], which matches label "Abc" with description "xcd". A
     * blank query leaves no keywords, so all() is true and every item is returned.
     */
    fun <T : Serializable> getSelectableItemsFiltered(
        searchQuery: String,
        selectableItems: List<SelectableItem<T>>,
    ) = searchQuery.split(" ")
        .filter { it.isNotBlank() }
        .let { stringsList ->
            selectableItems.filter { item ->
                stringsList.all { keyword ->
                    item.label?.contains(other = keyword, ignoreCase = true) == true ||
                            item.description?.contains(other = keyword, ignoreCase = true) == true
                }
            }
        }

    /**
     * How a pre-applied configuration, including null, affects the state is decided by the current
     * state's updatePreAppliedFilters.
     */
    fun updatePreAppliedFilters(filters: MovementsFilterConfigurationModel?) {
        updateState(getCurrentState().updatePreAppliedFilters(filters = filters))
    }

    fun updateSelectedFilters(selectedFilters: SelectedFilterData) {
        updateState(getCurrentState().updateSelectedFilters(selectedFilters = selectedFilters))
    }

    /**
     * This commits the current selection by delegating to the state's applyFilters.
     */
    fun applyFilters() {
        updateState(getCurrentState().applyFilters())
    }

    /**
     * This resets the selection to a default SelectedFilterData through the same path as
     * updateSelectedFilters, so nothing is applied here.
     */
    fun clearFilters() {
        updateState(
            getCurrentState().updateSelectedFilters(
                selectedFilters = SelectedFilterData()
            )
        )
    }

    /**
     * Both bounds come from Calendar.getInstance at call time, so the allowed range moves forward
     * with the current date each time this is called.
     */
    fun getSelectableDates(): SelectableDates {
        val historyTotalDays = HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL
        val initialCalendar = Calendar.getInstance()
        val startDate = initialCalendar.getDateFromDaysBack(historyTotalDays)

        val todayCalendar = Calendar.getInstance()
        val endDate = todayCalendar.getDate()

        return LongRange(
            start = startDate,
            endInclusive = endDate
        ).toSelectableDates()
    }

    /**
     * The date is formatted with the "dd MMM" pattern, then capitalizeAll is applied. removeSuffix
     * strips at most one trailing dot and leaves output without one unchanged.
     */
    fun formatDate(date: Long): String = dateTimeFormatter
        .formatDate(date, "dd MMM")
        .capitalizeAll()
        .removeSuffix(CHAR_DOT)
}
