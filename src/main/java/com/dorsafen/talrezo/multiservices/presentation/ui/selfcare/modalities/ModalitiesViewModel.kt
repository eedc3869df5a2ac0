/*
 * Exposes a paged, searchable list of modality summaries for the account screen, plus date
 * formatting and analytics logging for it. A Pager builds pages from ModalitiesPagingSource and
 * caches them in the view model scope. Each emitted page set is filtered by the words of the
 * search query held in the UI state flow. updatedSearchQuery only changes that state, so the query
 * is read again when the pager next emits. Each public log method sends two events: a named event
 * from the mapper and a click event.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitiesSummaryUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.ModalitiesAnalyticsEventMapper
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.pagingsource.ModalitiesPagingSource
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal const val MODALITIES_SEARCH_BAR_DISPLAY_THRESHOLD = 10
/**
 * Number of items requested per page load.
 */
private const val PAGE_SIZE = 40

class ModalitiesViewModel @Inject constructor(
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getModalitiesSummaryUseCase: GetModalitiesSummaryUseCase,
    private val analyticsEventMapper: ModalitiesAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Starts as a default Data state, which is where the search query used for filtering is read
     * from.
     */
    private val _accountUiStateFlow: MutableStateFlow<ModalitiesUiState> =
        MutableStateFlow(ModalitiesUiState.Data())
    val accountUiStateFlow: StateFlow<ModalitiesUiState> = _accountUiStateFlow

    private fun updateState(state: ModalitiesUiState) {
        _accountUiStateFlow.value = state
    }

    private fun getCurrentState(): ModalitiesUiState = _accountUiStateFlow.value

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors and later filtering reuse
     * them instead of reloading from the use case.
     */
    private val modalitySummary =
        Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
            )
        ) {
            // The Pager calls this factory for each new generation, so every refresh gets a fresh
            // paging source.
            ModalitiesPagingSource(getModalitiesSummaryUseCase)
        }.flow.cachedIn(viewModelScope)

    /**
     * flatMapLatest drops the previous inner flow when the pager emits again. The query is read
     * from the current state at that moment, and an empty or blank query passes the page data
     * through untouched.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val modalitySummaryItems = modalitySummary.flatMapLatest { items ->
        (getCurrentState().searchQuery ?: "").filterQueryWords().let { queryWords ->
            if (queryWords.isEmpty()) {
                flowOf(items)
            } else {
                flowOf(
                    filterItems(queryWords, items)
                )
            }
        }
    }

    // Keeps only items where every search word matches the description or the licence plate
    private fun filterItems(
        searchWords: List<String>,
        items: PagingData<PagingModel<ModalitySummaryModel>>
    ) =
        items.filter {
            // An item passes only if all words match. For the query "red 12" an item with
            // description "Red car" and plate "AB12" passes. A null plate never matches, so the
            // description alone must then hold the word.
            searchWords.all { word ->
                it.item.modalityDescription.contains(
                    word,
                    ignoreCase = true
                ) || it.item.licensePlate?.contains(
                    word,
                    ignoreCase = true
                ) == true
            }
        }

    /**
     * Splits on single spaces and drops blank pieces, so "  van   blue " gives ["van", "blue"] and
     * "   " gives an empty list.
     */
    private fun String.filterQueryWords() = split(SPACE).filter { it.isNotBlank() }

    fun updatedSearchQuery(query: String) {
        // Replaces the whole state with the copy returned by updateSearchQuery.
        updateState(getCurrentState().updateSearchQuery(query))
    }

    fun formatDate(date: Date): String {
        // Formats the epoch milliseconds as two-digit day, two-digit month and four-digit year
        // joined by dashes.
        return dateTimeFormatter.formatDate(date.time, "dd-MM-yyyy")
    }

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    /**
     * Builds a click action fixed to the account tab section and the modalities page, so callers
     * give only the action, item and label.
     */
    private fun logEvent(
        action: ActionName,
        itemName: String,
        itemValue: String,
        label: String
    ) = analyticsManager.sendClickEvent(
        ClickEvent.Action(
            actionName = action,
            sectionName = SectionName.TAB_ACCOUNT,
            pageName = PageName.MODALITIES,
            itemName = itemName,
            itemValue = itemValue,
            clickLabel = label
        )
    )

    fun logBackButtonClickEvent() {
        logEvent(analyticsEventMapper.getBackButtonClickEvent())
        logEvent(
            action = ActionName.BACK,
            itemName = ANALYTICS_BACK_ITEM_NAME,
            itemValue = "",
            label = ANALYTICS_BACK_ITEM_VALUE,
        )
    }

    fun logSearchBoxClickEvent() {
        logEvent(analyticsEventMapper.getSearchBoxClickEvent())
        logEvent(
            action = ActionName.SEARCH,
            itemName = ANALYTICS_SEARCH_ITEM_NAME,
            itemValue = "",
            label = analyticsEventMapper.getSearchLabel(),
        )
    }

    fun logModalityTypeClickEvent(modality: ModalitySummaryModel) {
        // The description serves as the mapper's event input and as both item name and label of
        // the click event. The payment plan is mapped to its analytics value.
        logEvent(analyticsEventMapper.getModalityTypeClickEvent(modality.modalityDescription))
        logEvent(
            action = ActionName.OPEN,
            itemName = modality.modalityDescription,
            itemValue = analyticsEventMapper.getPaymentPlan(modality.paymentPlan),
            label = modality.modalityDescription,
        )
    }

    companion object {
        /**
         * Separator used by filterQueryWords to cut the query into words.
         */
        private const val SPACE = " "

        private const val ANALYTICS_BACK_ITEM_NAME = "back_button"
        private const val ANALYTICS_BACK_ITEM_VALUE = "<"

        private const val ANALYTICS_SEARCH_ITEM_NAME = "back_button"
    }
}
