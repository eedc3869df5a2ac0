/*
 * Backs the parking-helper filter screen. On creation it loads the stored prediction filter once
 * into a StateFlow of ParkingHelperFilterUiState. UI actions (checkbox toggles, date and time
 * picks, clearing) then replace that state through updateState, using the result of a method
 * called on the current state. setFilters sends either the edited filter or a default
 * ParkingPredictionFilterModel to the set use case, then logs an analytics event and marks
 * success. It also gives a Material3 date picker its allowed dates and formats dates and times for
 * display.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.compose.material3.SelectableDates
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingHelperAnalyticsEventMapper

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class ParkingHelperFilterViewModel @Inject constructor(
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getParkingPredictionFilterUseCase: GetParkingPredictionFilterUseCase,
    private val setParkingPredictionFilterUseCase: SetParkingPredictionFilterUseCase,
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: ParkingHelperAnalyticsEventMapper,
): ViewModel() {

    /**
     * The state starts as an empty Data, so currentState can be used before the stored filter
     * arrives.
     */
    private val _filterUiState = MutableStateFlow<ParkingHelperFilterUiState>(
        ParkingHelperFilterUiState.Data()
    )

    val filterUiState: StateFlow<ParkingHelperFilterUiState> = _filterUiState.asStateFlow()

    init {
        getFilters()
    }

    private fun getFilters() {
        viewModelScope.launch {
            // firstOrNull takes only the first emission and then stops collecting. If the flow
            // emits nothing, the state stays at its initial Data.
            getParkingPredictionFilterUseCase.execute()
                .onEach {
                    updateState(currentState.setFilters(it))
                }
                .firstOrNull()
        }

    }

    /**
     * Accepts today through two days ahead, in UTC. For example, if today is the 10th, times from
     * the 10th at 00:00:00.000 to the 12th at 23:59:59.999 pass. The bounds are recomputed on
     * every check, so they follow the current day.
     */
    fun getSelectableDates() = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            val minDate = Calendar.getInstance(timezoneUtc).toStartOfDay().getDate()
            val maxDate = Calendar.getInstance(timezoneUtc).toEndOfDay().apply {
                add(Calendar.DATE, 2)
            }.getDate()
            return minDate <= utcTimeMillis && utcTimeMillis <= maxDate
        }
    }

    /**
     * Changes the receiver in place and returns it, so calls can be chained before getDate.
     */
    private fun Calendar.toStartOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        return this
    }

    private fun Calendar.toEndOfDay(): Calendar {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
        return this
    }

    fun toggleCheckbox(showOnStreet: Boolean, showOffStreet: Boolean) {
        updateState(currentState.updateFilterCheckboxes(showOnStreet, showOffStreet))
    }

    /**
     * A null date gives an empty string. Otherwise the "dd MMM" text goes through capitalizeAll,
     * and one trailing dot is removed.
     */
    fun formatDate(date: Long?): String {
        return date?.let { dateTimeFormatter.formatDate(it, "dd MMM") }
            ?.capitalizeAll()
            ?.removeSuffix(CHAR_DOT)
            .orEmpty()
    }

    /**
     * A null time falls back to the current moment. The result is the hour and minute strings, so
     * "09:45" gives ("09", "45").
     */
    fun formatTime(time: Long?): Pair<String, String> {
        return dateTimeFormatter.formatDate(time ?: Date().time, "HH:mm").toTimePair()
    }

    /**
     * If the time text does not parse as HH:mm, nothing changes. Otherwise the parsed time's
     * millis are added to the date millis, and the sum is formatted and parsed back through one
     * pattern to get the Date handed to updateFilterDates.
     */
    fun updatedDateAndTime(date: Long, time: String) {
        dateTimeFormatter.parseDate(time, "HH:mm")?.also {
            val timestamp = it.time
            val timeMillis = date + timestamp
            val timeFormatted = dateTimeFormatter.formatDate(timeMillis, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            val dateFormatted = dateTimeFormatter.parseDate(timeFormatted, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            updateState(currentState.updateFilterDates(dateFormatted, date, timestamp))
        }
    }

    fun clearFilters() {
        updateState(currentState.clearFilter())
    }

    fun setFilters() {
        viewModelScope.launch {
            val filter = ParkingPredictionFilterModel()
            val isFilterApplied = currentState.getData().isFilterApplied
            val newFilter = currentState.getData().newFilter
            // If the edited data equals the default data, the default model is sent. Otherwise the
            // edited filter is sent, with isEdited set from whether a filter was already applied.
            val filterToSet = if(newFilter.data != filter.data){
                newFilter.copy(isEdited = isFilterApplied)
            } else {
                filter
            }
            // Only the first emission is used. Logging and success happen only if one arrives.
            setParkingPredictionFilterUseCase.execute(filterToSet)
                .onEach {
                    logFilterClickEvent()
                    updateState(currentState.setSuccess())
                }
                .firstOrNull()
        }
    }

    /**
     * Reads the latest state value on every access, so each update builds on the newest state.
     */
    private val currentState
        get() = _filterUiState.value

    private fun updateState(filterUiState: ParkingHelperFilterUiState) {
        _filterUiState.value = filterUiState
    }

    fun logPeriodClickEvent(){
        val calendarClickEventLabel = analyticsEventMapper.periodLabel
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING_HELPER,
                pageName = PageName.FILTERS,
                itemName = ANALYTICS_CALENDAR_ITEM_NAME,
                itemValue = "",
                clickLabel = calendarClickEventLabel
            )
        )
    }

    /**
     * Called by setFilters once the filter has been stored.
     */
    internal fun logFilterClickEvent(){
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.APPLY_FILTERS,
                activeSection = "PARKING_HELPER",
                label = analyticsEventMapper.filterLabel,
                sectionName = SectionName.PARKING_HELPER
            )
        )
    }

    companion object {
        private const val ANALYTICS_CALENDAR_ITEM_NAME = "calendar"
    }
}

private const val CHAR_DOT = "."

/**
 * Null or empty text gives ("0", "0"). The first and last pieces of the split are used, so
 * "12:30:45" would give ("12", "45").
 */
private fun String?.toTimePair(): Pair<String, String> {
    return this?.takeIf { it.isNotEmpty() }?.split(":")
        ?.let { Pair(it.first(), it.last()) } ?: Pair("0", "0")
}
