/*
 * Holds the charging history screen's state and builds its paged list. Creating the view model
 * calls loadData, which publishes Loading. It then reads the digital services cache-first and
 * picks the electric profiles. Their ids go to a Pager, which is published as Data; if the
 * profiles are missing, InitialLoadingError is published instead. Date filters live inside the
 * state, and each new paging source reads them when it is created. The remaining methods format
 * dates and bound the date picker.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import com.dorsafen.talrezo.echargingsdk.presentation.di.EchargingUiDateTimeFormatter
import androidx.compose.material3.SelectableDates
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
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetPaginatedHistoryUseCase
import com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.estimatedprice.GetEstimatedPriceDelayUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.configuration.PageConfiguration
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.mapper.HistoryUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.HistoryUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.applyFilters
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.filters
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.removeFilters
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.util.Calendar
import javax.inject.Inject
import kotlin.ranges.LongRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Number of history items requested per page load.
 */
private const val HISTORY_PAGE_SIZE = 40
private const val CHAR_DOT = "."
/**
 * Size of the date picker's window, in days back from today.
 */
private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180

internal class HistoryViewModel @Inject constructor(
    @EchargingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getPaginatedHistoryUseCase: GetPaginatedHistoryUseCase,
    private val getEstimatedPriceDelayUseCase: GetEstimatedPriceDelayUseCase,
    private val historyUiMapper: HistoryUiMapper
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the init block's load resolves.
     */
    private val _historyUiState = MutableStateFlow<HistoryUiState>(HistoryUiState.Loading)
    val historyUiState: StateFlow<HistoryUiState> = _historyUiState.asStateFlow()

    private fun getCurrentState(): HistoryUiState = _historyUiState.value

    init {
        loadData()
    }

    /**
     * Public so the screen can retry after an error; it resets to Loading before fetching again.
     */
    fun loadData() {
        updateState(HistoryUiState.Loading)
        loadProfiles()
    }

    private fun loadProfiles() {

        viewModelScope.launch {
            // onEach runs only for the first emission, because first() then ends the collection,
            // so later cache or network emissions never rebuild the pager.
            getDigitalServicesUseCase.execute(CacheMode.CACHE_FIRST_MODE)
                .onEach { digitalServices ->
                    digitalServices.findProfilesAssociatedWith(DigitalServiceType.ELECTRIC)
                        ?.let { electricServices ->
                            electricServices.availableProfiles?.map { availableProfile -> availableProfile.profileId }
                                ?.let {
                                    // An empty profile id list still produces a pager; only a null
                                    // list reaches the error branch.
                                    val pager = getPager(profilesIdList = it)
                                    updateState(HistoryUiState.Data(items = pager))
                                }
                                ?: run {
                                    // Covers the case where the electric service exists but has no
                                    // availableProfiles list.
                                    Timber.e("availableProfiles is null, history not loaded")
                                    updateState(HistoryUiState.InitialLoadingError)
                                }
                        }
                        ?: run {
                            // Covers the case where no profiles are associated with the ELECTRIC
                            // service type.
                            Timber.e("ServiceTypeId not found, history not loaded")
                            updateState(HistoryUiState.InitialLoadingError)
                        }
                }
                .first()
        }
    }

    /**
     * The lambda ignores the previous value, so this replaces the state outright, whatever it was.
     */
    internal fun updateState(state: HistoryUiState) {
        _historyUiState.update { state }
    }

    /**
     * The factory runs each time Paging needs a new source, for example on refresh or
     * invalidation. The filters and the estimated price delay are therefore read at that moment,
     * not when the pager is built. A null filter range leaves both fromDate and toDate null.
     * cachedIn keeps the loaded pages for the life of viewModelScope, so collectors share them.
     */
    internal fun getPager(
        profilesIdList: List<String>
    ): Flow<PagingData<PagingModel<HistoryUiModel>>> =
        Pager(
            config = PagingConfig(pageSize = HISTORY_PAGE_SIZE),
            initialKey = null,
            pagingSourceFactory = {
                val filters = getCurrentState().filters
                HistoryPagingSource(
                    pageConfiguration = PageConfiguration(
                        fromDate = filters?.first,
                        toDate = filters?.last,
                    ),
                    getPaginatedHistoryUseCase = getPaginatedHistoryUseCase,
                    estimatedPriceDelay = getEstimatedPriceDelayUseCase.execute(),
                    historyUiMapper = historyUiMapper,
                    dateTimeFormatter = dateTimeFormatter,
                    profileIdList = profilesIdList,
                )
            }
        )
            .flow
            .cachedIn(viewModelScope)
            // Errors from the paging flow are swallowed
            .catch { Unit }


    /**
     * Only the stored state changes here; the paging query picks up the new range the next time
     * the factory creates a source.
     */
    fun applyFilters(filters: LongRange) {
        val currentState = getCurrentState()
        val newState = currentState.applyFilters(filters)
        updateState(newState)
    }

    /**
     * As with applyFilters, the paged list sees the removal only when a new paging source is
     * created.
     */
    fun removeFilters() {
        val currentState = getCurrentState()
        val newState = currentState.removeFilters()
        updateState(newState)
    }

    /**
     * Formats the date as day plus abbreviated month, capitalizes it, and strips one trailing dot.
     * An abbreviated month that ends in "." therefore shows without it.
     */
    fun formatDate(date: Long): String =
        dateTimeFormatter.formatDate(
            date = date,
            format = "dd MMM"
        )
            .capitalizeAll()
            .removeSuffix(CHAR_DOT)

    /**
     * Lets the picker offer dates from 180 days ago up to today. Each bound comes from a fresh
     * Calendar taken at call time.
     */
    fun getSelectableDates(): SelectableDates =
        LongRange(
            start = Calendar.getInstance().getDateFromDaysBack(HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL),
            endInclusive = Calendar.getInstance().getDate()
        )
            .toSelectableDates()
}
