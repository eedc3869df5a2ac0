/*
 * Drives a scooter history screen. Creation sets a loading state, reads digital services
 * cache-first and takes the first profile of the service found for COOLTRA. It then publishes a
 * paged history flow for that profile, or an error state when no service or profile is found.
 * Filters live in the UI state, and each paging source reads them when the pager builds it, so the
 * range in effect at that moment decides its query. Helpers format date labels and limit picker
 * choices to the last 180 days.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import com.dorsafen.talrezo.cooltrasdk.presentation.di.CooltraUiDateTimeFormatter
import androidx.annotation.VisibleForTesting
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromDaysBack
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.presentation.toSelectableDates
import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.configuration.PageConfiguration
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith

import java.util.Calendar

import javax.inject.Inject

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
 * Days back from today that the date picker allows, used by getSelectableDates.
 */
private const val HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL = 180

private const val CHAR_DOT = "."

private const val HISTORY_PAGE_SIZE = 40

class HistoryViewModel @Inject constructor(
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getPaginatedHistoryUseCase: GetScooterHistoryUseCase,
    @CooltraUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) : ViewModel() {

    private val _historyUiState: MutableStateFlow<HistoryUiState> = MutableStateFlow(
        HistoryUiState.Loading
    )
    val historyUiState: StateFlow<HistoryUiState> = _historyUiState
        .asStateFlow()

    /**
     * Loading starts as soon as the view model is built, so the screen needs no first call.
     */
    init {
        loadData()
    }

    @VisibleForTesting
    internal fun updateState(state: HistoryUiState) {
        // Replaces the whole state without looking at the previous value.
        _historyUiState.update { state }
    }

    private fun getCurrentState() = _historyUiState.value

    /**
     * Resets to Loading before fetching, so calling it again works as a retry after an error.
     */
    fun loadData() {
        updateState(HistoryUiState.Loading)
        loadProfiles()

    }

    private fun loadProfiles() {
        viewModelScope.launch {
            // first() stops collecting after the first emission, so later updates of the services
            // list are not handled.
            getDigitalServicesUseCase
                .execute(CacheMode.CACHE_FIRST_MODE)
                .onEach { digitalServices ->
                    val digitalService =
                        digitalServices.findProfilesAssociatedWith(DigitalServiceType.COOLTRA)

                    if (digitalService != null) {
                        // Only the first profile is used; an empty list is treated the same as a
                        // null one.
                        val profileId = digitalService.availableProfiles?.firstOrNull()?.profileId
                        if (profileId != null) {
                            updateState(HistoryUiState.Data(getPager(profileId)))
                        } else {
                            Timber.e("availableProfiles is null, history not loaded")
                            updateState(HistoryUiState.InitialLoadingError)
                        }
                    } else {
                        Timber.e("ServiceTypeId not found, history not loaded")
                        updateState(HistoryUiState.InitialLoadingError)
                    }
                }
                .first()
        }
    }

    /**
     * Each new paging source takes its dates from the state's filter range at creation: a range
     * 1000..2000 gives fromDate 1000 and toDate 2000, and no filters give nulls for both. cachedIn
     * keeps loaded pages while viewModelScope is alive.
     */
    @VisibleForTesting
    internal fun getPager(profileId: String) = Pager(
        config = PagingConfig(pageSize = HISTORY_PAGE_SIZE),
        initialKey = null
    ) {
        HistoryPagingSource(
            PageConfiguration(
                fromDate = getCurrentState().filters?.first,
                toDate = getCurrentState().filters?.last,
            ),
            getPaginatedHistoryUseCase,
            profileId
        )
    }.flow
        .cachedIn(viewModelScope)
        .catch { }

    /**
     * The new state comes from the current one, so filters are applied on top of whatever state is
     * shown.
     */
    fun applyFilters(filters: LongRange) {
        updateState(getCurrentState().applyFilters(filters))
    }

    fun removeFilters() {
        updateState(getCurrentState().removeFilters())
    }

    /**
     * Only one trailing dot is removed, after capitalisation.
     */
    fun formatDate(date: Long): String {
        return dateTimeFormatter
            .formatDate(
                date = date,
                format = "dd MMM"
            )
            .capitalizeAll()
            // remove the trailing "." of abbreviated month names
            .removeSuffix(CHAR_DOT)
    }

    /**
     * Allowed range runs from 180 days back up to today, both taken from the current calendar
     * time.
     */
    fun getSelectableDates(): SelectableDates = LongRange(
        Calendar.getInstance().getDateFromDaysBack(HISTORY_FROM_DATE_DEFAULT_DAYS_TOTAL),
        Calendar.getInstance().getDate()
    ).toSelectableDates()
}
