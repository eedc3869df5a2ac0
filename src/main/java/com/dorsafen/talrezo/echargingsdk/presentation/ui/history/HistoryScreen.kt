/*
 * Shows a scaffold whose top bar has back navigation and a filter button, and whose body switches
 * on the view model's history state: a loader, an initial error with retry, or a paged list with a
 * date range picker. The filter button only sets a remembered flag, and the picker reads that flag
 * to decide whether it is open. Picking or clearing a range goes to the view model first and then
 * refreshes the paged items, so the list reloads under the new filter. Empty and error results of
 * the pager map to EmptyState variants, and one shared error composable either refreshes the pager
 * or retries the initial load.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.state.HistoryUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.datepicker.CustomDateRangePicker
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Charging history: the paged list of the electric profiles' charges, with a date range filter in
 * the top bar.
 */
@Composable
internal fun HistoryScreen(
    viewModel: HistoryViewModel = hiltViewModel(),
    navigateBack: () -> Unit
) {
    // collectAsState recomposes the screen whenever the view model emits a new state, and the by
    // delegation makes historyUiState read the current value.
    val historyUiState by viewModel.historyUiState.collectAsState()
    // This uses remember, not rememberSaveable, so the open flag goes back to false when the
    // composition is recreated; the picker receives the MutableState itself rather than a plain
    // value.
    val openFilter = remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.history_screen_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = navigateBack,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                actions = {
                    IconButton(onClick = { openFilter.value = true }) {
                        // The filled filter icon shows only while the state is Data with a
                        // non-null filters range, so Loading and InitialLoadingError always get
                        // the plain icon. The explicit cast is needed because historyUiState is a
                        // delegated property, and the is check cannot smart cast it.
                        Icon(
                            imageVector = if (historyUiState is HistoryUiState.Data &&
                                (historyUiState as HistoryUiState.Data).filters != null
                            ) {
                                TalreZoTheme.icons.filterOn.size24
                            } else {
                                TalreZoTheme.icons.filter.size24
                            },
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Binding the state to a local val lets each branch smart cast it, which the delegated
            // property above does not allow.
            when (val state = historyUiState) {
                is HistoryUiState.Loading -> Box(modifier = Modifier.fillMaxSize()) {
                    // The Box fills the whole body below the top bar, so the loader covers all of
                    // it.
                    HistoryLoaderLayer()
                }

                is HistoryUiState.InitialLoadingError -> HistoryErrorState(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = viewModel::loadData
                )

                is HistoryUiState.Data -> {
                    // collectAsLazyPagingItems collects the paging flow into items the column can
                    // read. It is called only inside this branch, so the collection exists only
                    // while the state is Data.
                    val historyItems = state.items.collectAsLazyPagingItems()

                    // Refresh and append load states are passed separately, and the initial load,
                    // swipe refresh and appending each get their own error content. Only the
                    // initial-load error keeps a retry button; the other two pass hideRetry =
                    // true.
                    LazyPagingColumn(
                        modifier = Modifier.fillMaxSize(),
                        listItemConfiguration = ListItemConfiguration(
                            items = historyItems,
                            loadStates = PagingLoadStates(
                                refreshLoadState = historyItems.loadState.refresh,
                                appendLoadState = historyItems.loadState.append
                            ),
                            itemContent = { HistoryItemContent(item = it) }
                        ),
                        swipeRefreshConfiguration = SwipeRefreshConfiguration(
                            onRefresh = { historyItems.refresh() },
                            errorContent = { HistoryErrorState(items = historyItems, hideRetry = true) }
                        ),
                        initialLoadingConfiguration = InitialLoadingConfiguration(
                            emptyContent = {
                                if (state.filters == null) {
                                    // With no filter set, the empty state has no button, because
                                    // there is no range to clear.
                                    EmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        illustration = { HistoryEmptyIllustration() },
                                        title = stringResource(R.string.history_screen_empty_state_title),
                                        message = stringResource(R.string.history_screen_empty_state_description)
                                    )
                                } else {
                                    // With a filter set, the button removes the filter in the view
                                    // model before refreshing the pager, the same order the
                                    // picker's clear button uses.
                                    EmptyState(
                                        modifier = Modifier.fillMaxSize(),
                                        illustration = { HistoryFilterEmptyIllustration() },
                                        title = stringResource(R.string.history_screen_filters_empty_state_title),
                                        message = stringResource(R.string.history_screen_filters_empty_state_description),
                                        buttonConfiguration = ButtonConfiguration(
                                            text = stringResource(R.string.history_screen_filters_empty_state_button),
                                            onClick = {
                                                viewModel.removeFilters()
                                                historyItems.refresh()
                                            }
                                        )
                                    )
                                }
                            },
                            errorContent = {
                                HistoryErrorState(modifier = Modifier.fillParentMaxSize(), items = historyItems)
                            }
                        ),
                        appendLoadingConfiguration = AppendLoadingConfiguration(
                            errorContent = { HistoryErrorState(items = historyItems, hideRetry = true) }
                        )
                    )

                    // A new range or its removal reloads the list from the first page.
                    CustomDateRangePicker(
                        dates = viewModel.getSelectableDates(),
                        range = state.filters,
                        showDatePicker = openFilter,
                        showClearButton = state.filters != null,
                        onDateToFormat = viewModel::formatDate,
                        onNegativeButtonClick = {},
                        onPositiveButtonClick = { start, end ->
                            viewModel.applyFilters(start..end)
                            historyItems.refresh()
                        },
                        onClearButtonClick = {
                            viewModel.removeFilters()
                            historyItems.refresh()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Retry refreshes the paged items when there are some, otherwise it calls onRetry; hideRetry shows
 * the error without a button.
 */
@Composable
private fun HistoryErrorState(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingModel<HistoryUiModel>>? = null,
    hideRetry: Boolean = false,
    onRetry: (() -> Unit)? = null
) {
    // The same error theme, icon and texts serve the initial load, swipe refresh and append
    // failures; only the button differs.
    EmptyState(
        modifier = modifier,
        illustration = { HistoryErrorIcon() },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonConfiguration = if (hideRetry) {
            // hideRetry drops the button entirely, even when items or onRetry are supplied.
            null
        } else {
            // Items take precedence. When items is present, refresh() returns Unit, which is
            // non-null, so the elvis never reaches onRetry. onRetry runs only when items is null,
            // and if both are null the click does nothing.
            ButtonConfiguration(
                text = stringResource(R.string.try_again),
                onClick = { items?.refresh() ?: onRetry?.invoke() }
            )
        },
        theme = EmptyStateTheme.errorTheme
    )
}
