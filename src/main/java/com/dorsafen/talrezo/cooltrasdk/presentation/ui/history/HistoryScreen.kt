/*
 * Shows a paged list of scooter transactions with a date-range filter. HistoryScreen collects the
 * view model's UI state and switches between a loader, an initial-load error with retry, an empty
 * state, and a paging list. In the Data state it also hosts the date range picker. Applying or
 * clearing a filter goes through the view model and is followed by a refresh of the paging items.
 * The top-bar icon button opens the picker by setting the shared openFilter state, and its icon
 * shows whether the Data state carries filters. The private helpers wrap the toolkit EmptyState
 * for error, plain empty and filtered-empty cases.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.historyitem.HistoryItem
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
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import timber.log.Timber

/**
 * Tag used for the Timber debug log of each observed state.
 */
private const val SCREEN_TAG = "HistoryScreen"

@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsState recomposes the screen on each new historyUiState emission, so every branch
    // below reacts to state changes without manual observation.
    val historyUiState by viewModel
        .historyUiState
        .collectAsState()

    // This runs on every recomposition, not only on state changes, so the same state can be logged
    // more than once.
    Timber.tag(SCREEN_TAG)
        .d("New state: $historyUiState")

    // The MutableState itself, not its value, is passed to CustomDateRangePicker, so the picker
    // can read it and presumably close itself; plain remember means it starts as false again after
    // a configuration change.
    val openFilter = remember {
        mutableStateOf(false)
    }

    // rememberSaveable keeps the icon choice across configuration changes; it is only written in
    // the Data branch, so during Loading, error or empty states it keeps whatever value it last
    // had.
    var isFilterOn by rememberSaveable {
        mutableStateOf(false)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            TopNavigationBar(
                onNavigationIconClicked = onClose,
                theme = TopNavigationBarTheme.back,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                title = stringResource(R.string.history_screen_title),
                actions = {
                    IconButton(
                        onClick = { openFilter.value = true }
                    ) {
                        // Tint Color.Unspecified draws the vector with its own colors instead of a
                        // single tint.
                        Icon(
                            imageVector = getFilterIcon(isFilterOn),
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
            // Each state variant maps to one full-size layout; only Data needs the paging items
            // and the picker, so both live inside that branch.
            when (historyUiState) {
                is HistoryUiState.Loading -> {
                    LoaderLayer(
                        modifier = Modifier.fillMaxSize(),
                        content = ComposableSingletonsHistoryScreenKt.loaderContent
                    )
                }

                is HistoryUiState.InitialLoadingError -> {
                    // No paging items exist yet here, so the retry button falls back to onClick
                    // and calls loadData on the view model.
                    ErrorStateSection(
                        modifier = Modifier.fillMaxSize(),
                        onClick = { viewModel.loadData() }
                    )
                }

                is HistoryUiState.EmptyState -> HistoryEmptyState()

                is HistoryUiState.Data -> {
                    // Keeps the top bar filter icon in sync with the applied filters
                    isFilterOn = historyUiState.filters != null

                    // Collecting here ties the LazyPagingItems to this composition; refresh on it
                    // restarts loading from the first page.
                    val historyItems = historyUiState
                        .items
                        .collectAsLazyPagingItems()

                    // Refresh and append errors show the error section without a retry button,
                    // while the initial-load error keeps its retry, which refreshes historyItems.
                    LazyPagingColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        listItemConfiguration = ListItemConfiguration(
                            items = historyItems,
                            loadStates = PagingLoadStates(
                                refreshLoadState = historyItems.loadState.refresh,
                                appendLoadState = historyItems.loadState.append
                            ),
                            itemContent = {
                                HistoryItem(scooterTransaction = it)
                            }
                        ),
                        swipeRefreshConfiguration = SwipeRefreshConfiguration(
                            onRefresh = { historyItems.refresh() },
                            errorContent = {
                                ErrorStateSection(
                                    modifier = Modifier.padding(
                                        vertical = TalreZoTheme.paddingDimensions.default
                                    ),
                                    hideRetry = true,
                                    items = historyItems
                                )
                            }
                        ),
                        initialLoadingConfiguration = InitialLoadingConfiguration(
                            errorContent = {
                                ErrorStateSection(
                                    modifier = Modifier.fillParentMaxSize(),
                                    items = historyItems
                                )
                            },
                            emptyContent = {
                                if (historyUiState.filters == null) {
                                    // With no filters, an empty result means the user has no
                                    // history at all.
                                    HistoryEmptyState()
                                } else {
                                    // With filters set, the empty result is blamed on the date
                                    // range, so the button clears filters in the view model and
                                    // then refreshes the list.
                                    HistoryFilterEmptyState(
                                        removeDatesFilterAction = {
                                            viewModel.removeFilters()
                                            historyItems.refresh()
                                        }
                                    )
                                }
                            }
                        ),
                        appendLoadingConfiguration = AppendLoadingConfiguration(
                            errorContent = {
                                ErrorStateSection(
                                    modifier = Modifier.padding(
                                        vertical = TalreZoTheme.paddingDimensions.default
                                    ),
                                    hideRetry = true,
                                    items = historyItems
                                )
                            }
                        )
                    )

                    // The picker shows the current filters as its range and offers a clear button
                    // only while a filter is set.
                    CustomDateRangePicker(
                        dates = viewModel.getSelectableDates(),
                        range = historyUiState.filters,
                        showDatePicker = openFilter,
                        showClearButton = historyUiState.filters != null,
                        onDateToFormat = viewModel::formatDate,
                        onNegativeButtonClick = {},
                        onPositiveButtonClick = { start, end ->
                            if (start != null && end != null) {
                                // A range is applied only when both dates are picked; if the user
                                // confirms with only a start date, nothing changes and the list is
                                // not refreshed.
                                viewModel.applyFilters(
                                    start..end
                                )
                                // applyFilters runs before refresh so the reload starts after the
                                // new range has been handed to the view model.
                                historyItems.refresh()
                            }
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
 * Picks the 24-size filled filter icon when filters are active and the plain one otherwise.
 */
@Composable
private fun getFilterIcon(isFilterOn: Boolean): ImageVector =
    if (isFilterOn) {
        TalreZoTheme.icons.filterOn.size24
    } else {
        TalreZoTheme.icons.filter.size24
    }

/**
 * Shared error view; the retry button appears unless hideRetry is true, and its action comes from
 * items or onClick.
 */
@Composable
private fun ErrorStateSection(
    modifier: Modifier = Modifier,
    hideRetry: Boolean = false,
    items: LazyPagingItems<PagingModel<ScooterTransactionModel>>? = null,
    onClick: (() -> Unit)? = null
) {
    EmptyState(
        modifier = modifier,
        illustration = ComposableSingletonsHistoryScreenKt.errorIcon,
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        buttonConfiguration = if (hideRetry.not()) {
            // When items is non-null, refresh returns Unit, which is not null, so onClick is
            // skipped; when both are null the button does nothing.
            ButtonConfiguration(
                text = stringResource(R.string.try_again),
                onClick = {
                    // Refreshing the paged items takes precedence over the fallback action
                    items?.refresh() ?: onClick?.invoke()
                }
            )
        } else {
            // A null configuration is passed when hideRetry is set, for the inline refresh and
            // append errors.
            null
        },
        theme = EmptyStateTheme.errorTheme
    )
}

@Composable
private fun HistoryEmptyState() {
    // Fixed empty state with no action, used both for the EmptyState UI state and for an empty
    // unfiltered paging result.
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        illustration = ComposableSingletonsHistoryScreenKt.emptyStateIllustration,
        title = stringResource(R.string.history_screen_empty_state_title),
        message = stringResource(R.string.history_screen_empty_state_description)
    )
}

@Composable
private fun HistoryFilterEmptyState(
    removeDatesFilterAction: () -> Unit
) {
    // The button only calls the supplied removeDatesFilterAction; clearing and reloading are left
    // to the caller.
    EmptyState(
        modifier = Modifier.fillMaxSize(),
        illustration = ComposableSingletonsHistoryScreenKt.filterEmptyStateIllustration,
        title = stringResource(R.string.history_screen_filters_empty_state_title),
        message = stringResource(R.string.history_screen_filters_empty_state_description),
        buttonConfiguration = ButtonConfiguration(
            text = stringResource(R.string.history_screen_filters_empty_state_button),
            onClick = removeDatesFilterAction
        )
    )
}
