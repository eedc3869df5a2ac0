/*
 * Renders the parking transaction history as a paged list, with a filter button in the top bar and
 * separate empty and error screens. ParkingHistoryListScreen reads the view model's UI state and
 * paging flow and passes both to ParkingHistoryContent, which hands each loaded transaction to
 * ParkingHistoryItems to draw. Filters arriving as a screen argument go to the view model through
 * applyFilters. When the filters in the view model's state change, the paged items are reloaded.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionHistoryModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.areFiltersApplied
import com.dorsafen.talrezo.parkingsdk.presentation.ui.history.layout.ParkingHistoryItem
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight100
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListHeaderType
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemHeaderConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import java.util.Date

/**
 * Both the filter icon and the choice of empty-state message depend on the filters held in the
 * view model's state, not on the filterConfiguration argument. The argument only feeds
 * applyFilters.
 */
@Composable
internal fun ParkingHistoryListScreen(
    viewModel: ParkingHistoryViewModel = hiltViewModel(),
    filterConfiguration: FilterConfigurationModel?,
    onNavigateToFilters: (FilterConfigurationModel) -> Unit,
    onClose: () -> Unit
) {
    // Collecting the state makes this composable recompose whenever the view model emits a new
    // history state.
    val state by viewModel.historyUiState.collectAsState()
    // Data is the only case handled here. Its filters can be null, which is why the click handler
    // below falls back to a new model.
    val filters = when (val historyState = state) {
        is ParkingHistoryUiState.Data -> historyState.filters
    }
    // The paging items are bound to this composition. Refreshing them reloads the list from the
    // first page.
    val historyItems = viewModel.historyPagingModel.collectAsLazyPagingItems()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.history_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose,
                actions = {
                    IconButton(
                        onClick = {
                            // No filters held yet is the same as an empty filter set.
                            onNavigateToFilters(filters ?: FilterConfigurationModel())
                        }
                    ) {
                        // The icon shows whether any filter is active. For example, once a filter
                        // has been set, filterOn replaces the plain filter icon.
                        Icon(
                            imageVector = when {
                                filters.areFiltersApplied() -> TalreZoTheme.icons.filterOn.size24
                                else -> TalreZoTheme.icons.filter.size24
                            },
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        ParkingHistoryContent(
            paddingValues = paddingValues,
            historyItems = historyItems,
            areFiltersApplied = filters.areFiltersApplied(),
            onFormatFee = viewModel::formatFee,
            onFormatZone = viewModel::formatZone,
            onFormatTransactionDuration = viewModel::formatTransactionDuration,
            onRemoveFilters = viewModel::clearFilters
        )
    }

    // Refresh items whenever the filters change
    LaunchedEffect(filters) {
        // This effect is keyed on filters. It runs once on first composition and again each time
        // the filters value changes by equality. Each run reloads the list so that rows fetched
        // under the old filters are not kept.
        historyItems.refresh()
    }

    // This effect runs on entry and whenever the filterConfiguration argument changes, including
    // when it is null, and hands the value to the view model. Any resulting change to the state's
    // filters then triggers the refresh effect above.
    LaunchedEffect(filterConfiguration) {
        viewModel.applyFilters(filterConfiguration)
    }
}

/**
 * Holds no state of its own. All formatting and filter removal go back through the callbacks, so
 * this function depends only on the paging items and the areFiltersApplied flag.
 */
@Composable
internal fun ParkingHistoryContent(
    paddingValues: PaddingValues,
    historyItems: LazyPagingItems<PagingModel<ParkingTransactionHistoryModel>>,
    areFiltersApplied: Boolean,
    onFormatFee: (valFee: Double) -> String,
    onFormatZone: (zone: String, street: String) -> String,
    onFormatTransactionDuration: (
        beginDateTime: Date,
        endDateTime: Date,
        type: TransactionType,
    ) -> String,
    onRemoveFilters: () -> Unit
) {
    // The refresh load state controls the initial loading, empty and error content. The append
    // load state controls loading at the end of the list. The sticky header and the error content
    // for swipe refresh and append are all empty lambdas, so those cases draw nothing extra.
    LazyPagingColumn(
        modifier = Modifier.padding(paddingValues),
        headerConfiguration = ListItemHeaderConfiguration(
            type = ListHeaderType.STICKY,
            content = {}
        ),
        listItemConfiguration = ListItemConfiguration(
            items = historyItems,
            loadStates = PagingLoadStates(
                historyItems.loadState.refresh,
                historyItems.loadState.append
            ),
            itemContent = { transactions ->
                ParkingHistoryItems(
                    transaction = transactions,
                    onFormatFee = onFormatFee,
                    onFormatZone = onFormatZone,
                    onFormatTransactionDuration = onFormatTransactionDuration,
                )
            }
        ),
        swipeRefreshConfiguration = SwipeRefreshConfiguration(
            onRefresh = {
                historyItems.refresh()
            },
            errorContent = {}
        ),
        initialLoadingConfiguration = InitialLoadingConfiguration(
            emptyContent = {
                HistoryEmptyStateContent(
                    areFiltersApplied = areFiltersApplied,
                    onRemoveFilters = onRemoveFilters
                )
            },
            errorContent = {
                HistoryErrorStateContent(
                    modifier = Modifier.fillParentMaxSize(),
                    onRetry = { historyItems.refresh() }
                )
            }
        ),
        appendLoadingConfiguration = AppendLoadingConfiguration(
            errorContent = {}
        )
    )
}

/**
 * With filters applied, the message says the filters found no results and a button offers to
 * remove them. Without filters, the message says there are no transactions at all and no button is
 * shown.
 */
@Composable
private fun HistoryEmptyStateContent(
    areFiltersApplied: Boolean,
    onRemoveFilters: () -> Unit
) {
    EmptyState(
        illustration = {},
        title = stringResource(id = R.string.no_results),
        message = if (areFiltersApplied) {
            stringResource(R.string.no_results_for_filters_message)
        } else {
            stringResource(R.string.no_transactions_message)
        },
        buttonConfiguration = if (areFiltersApplied) {
            // The button only calls onRemoveFilters. On this screen that callback is the view
            // model's clearFilters.
            ButtonConfiguration(
                text = stringResource(R.string.button_remove_filters),
                onClick = onRemoveFilters
            )
        } else null
    )
}

/**
 * onRetry defaults to null, and buttonConfiguration is null in that case, so the try-again button
 * appears only when a retry action is passed in. This file's caller passes historyItems.refresh.
 */
@Composable
private fun HistoryErrorStateContent(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    EmptyState(
        modifier = modifier
            .background(
                color = TalreZoTheme.colorScheme.getSecondaryLight100()
            ),
        illustration = {},
        theme = EmptyStateTheme.errorTheme,
        title = stringResource(id = R.string.generic_list_error_title),
        message = stringResource(id = R.string.generic_list_error_message),
        buttonConfiguration = onRetry?.let {
            ButtonConfiguration(
                text = stringResource(id = R.string.button_try_again),
                onClick = it
            )
        }
    )
}

/**
 * Produces one row. The fee is always formatted through onFormatFee, while the duration formatter
 * is passed on unapplied for ParkingHistoryItem to use with the begin and end dates.
 */
@Composable
fun ParkingHistoryItems(
    transaction: ParkingTransactionHistoryModel,
    onFormatFee: (valFee: Double) -> String,
    onFormatZone: (zone: String, street: String) -> String,
    onFormatTransactionDuration: (
        beginDateTime: Date,
        endDateTime: Date,
        type: TransactionType,
    ) -> String,
) {
    // The two branches differ only in the type passed and in the zone text. Any new
    // TransactionType value needs its own branch here.
    when (transaction.transactionType) {
        // Sessions show the raw zone string, and the street is not shown.
        TransactionType.SESSION -> {
            ParkingHistoryItem(
                Modifier.fillMaxWidth(),
                TransactionType.SESSION,
                transaction.zone,
                transaction.title,
                onFormatFee(transaction.fee),
                transaction.licensePlate,
                transaction.beginDateTime,
                transaction.endDateTime,
                onFormatTransactionDuration
            )
        }

        // Passes show the zone and street combined through onFormatZone, whose exact format is set
        // by the view model's formatZone.
        TransactionType.PASS -> {
            ParkingHistoryItem(
                Modifier.fillMaxWidth(),
                TransactionType.PASS,
                onFormatZone(transaction.zone, transaction.street),
                transaction.title,
                onFormatFee(transaction.fee),
                transaction.licensePlate,
                transaction.beginDateTime,
                transaction.endDateTime,
                onFormatTransactionDuration
            )
        }
    }
}
