/*
 * Shows a paged list of consumption movements with a filter action and loading, empty and error
 * states. The view model's UI state drives the screen: Initialization shows a spinner, Data
 * attaches the paging items, the effective filters and the profile flag, and Error passes the
 * throwable to the error handler. Each row gets its alias, date, amount, payment status and style
 * flags from the view model, and a tap passes the row identifier to the caller. The caller's
 * filter configuration is forwarded to the view model whenever it changes, and any change in the
 * effective filters refreshes the paging items. ErrorStateSection draws the shared error state,
 * with an optional retry that refreshes the items it was given.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.collectAsState
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.MovementItemView
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.MovementsUiState
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.common.buildTransactionSubDescription
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.error.ErrorHandler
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

/**
 * Shows the movements screen for the current UI state. Filter changes go two ways: into the view
 * model through applyFilters, and back out through onNavigateToFilters. Taps on a movement report
 * its identifier through onMovementItemTapped.
 */
@Composable
fun ConsumptionMovementsScreen(
    viewModel: ConsumptionMovementsViewModel = hiltViewModel(),
    errorHandler: ErrorHandler,
    bottomNavigationBarHeight: Dp = 0.dp,
    filterConfiguration: MovementsFilterConfigurationModel?,
    onNavigateToFilters: (MovementsFilterConfigurationModel?) -> Unit,
    onMovementItemTapped: (Long) -> Unit,
    onClose: () -> Unit,
) {
    val uiState by viewModel.movementsUiState.collectAsState()
    // Plain local var, reset to null on every recomposition, so it is non-null only when this
    // composition saw Data state; the list below is drawn only in that case.
    var movementsItems: LazyPagingItems<PagingModel<TransactionSummaryEntity>>? = null
    // Starts from the caller's configuration and is replaced by the view model's filters in Data
    // state, so the filter icon, the empty message and the refresh effect follow whichever value
    // is current.
    var filters = filterConfiguration
    // These remembered flags keep their last values across recompositions; the Error branch
    // changes none of them, so an error after Initialization leaves isInitializing true and the
    // spinner keeps showing.
    var hasProfiles by remember { mutableStateOf(false) }
    var hasMovements by remember { mutableStateOf(false) }
    var isInitializing by remember { mutableStateOf(false) }
    when(val state = uiState) {
        is MovementsUiState.Initialization -> {
            isInitializing = true
        }
        is MovementsUiState.Data -> {
            // collectAsLazyPagingItems is only called in the Data branch, so the paging flow is
            // collected only while data state is active.
            movementsItems = viewModel.movementsItems.collectAsLazyPagingItems()
            // Read from the item count of this composition. For example, zero loaded items with no
            // filters hides the filter button entirely.
            hasMovements = movementsItems.itemCount > 0
            isInitializing = false
            filters = state.filters
            hasProfiles = state.hasProfiles
        }
        is MovementsUiState.Error -> {
            // Keyed on Unit, so the error is handled once while the Error branch stays composed;
            // it runs again only if the branch leaves composition and comes back.
            LaunchedEffect(Unit) {
                errorHandler.handleGenericError(state.throwable)
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomNavigationBarHeight)
            .statusBarsPadding()
            .background(TalreZoTheme.colorScheme.background),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.movements_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose,
                actions = {
                    if (filters != null || hasMovements) {
                        // The button appears when filters are set or at least one movement is
                        // loaded, and passes the effective filters, which may be null, to the
                        // caller.
                        IconButton(onClick = {
                            onNavigateToFilters(filters)
                        }) {
                            // Tint is Unspecified so the icon's own colours are drawn instead of a
                            // content tint.
                            Icon(
                                imageVector = when {
                                    // Highlighted icon while filters are applied
                                    filters != null -> TalreZoTheme.icons.filterOn.size24
                                    else -> TalreZoTheme.icons.filter.size24
                                },
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    }
                },
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        }
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValue.calculateTopPadding() + TalreZoTheme.paddingDimensions.default,
                )
        ) {
            // The spinner takes precedence over the list. When not initializing and no Data has
            // arrived, the column stays empty.
            if (isInitializing) {
                LoaderLayer(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Transparent
                ) {
                    CircularProgressIndicator()
                }
            } else if (movementsItems != null) {
                // Loading, empty and error content for the first load and for appends are
                // configured separately; the list column renders the one matching the refresh or
                // append load state.
                LazyPagingColumn(
                    modifier = Modifier.fillMaxSize(),
                    listItemConfiguration = ListItemConfiguration(
                        items = movementsItems,
                        itemContent = {
                            val showDiscountIcon =
                                viewModel.showDiscountIcon(it.consumer, it.hasDiscounts)
                            val enablePriceStyle =
                                viewModel.enablePriceStyle(it.consumer)
                            val icon =
                                it.serviceTypeId.mapToDigitalServiceIcon().size24
                            val iconColor =
                                it.serviceTypeId.mapToDigitalServiceColor()
                            val description = buildTransactionDescription(
                                entry = it.entryPoint,
                                exit = it.exitPoint,
                                description = it.description
                            )
                            val subDescription = buildTransactionSubDescription(
                                head = viewModel.getAlias(it.consumer),
                                tail = viewModel.getFormattedDate(
                                    entryDate = it.entryDate,
                                    exitDate = it.exitDate
                                )
                            )
                            val status = viewModel.getPaymentStatus(it.consumer, it.status)
                            val amount = viewModel.getFormattedAmount(it.cost)

                            val onItemTapped = remember(onMovementItemTapped, it) {
                                {
                                    // The wrapping lambda is remembered, keyed on the callback and
                                    // the row, so the same instance is reused until either
                                    // changes.
                                    onMovementItemTapped(it.identifier)
                                }
                            }
                            MovementItemView(
                                showDiscountIcon = showDiscountIcon,
                                enablePriceStyle = enablePriceStyle,
                                serviceIcon = icon,
                                serviceColor = iconColor,
                                description = description,
                                subDescription = subDescription,
                                paymentStatus = status,
                                cost = amount,
                                onMovementItemTapped = onItemTapped
                            )
                        },
                        loadStates = PagingLoadStates(
                            refreshLoadState = movementsItems.loadState.refresh,
                            appendLoadState = movementsItems.loadState.append
                        )
                    ),
                    swipeRefreshConfiguration = SwipeRefreshConfiguration(
                        onRefresh = {
                            movementsItems.refresh()
                        }
                    ) {
                        // Shown as the pull indicator while a swipe-triggered refresh of the
                        // paging items runs.
                        CircularProgressIndicator()
                    },
                    initialLoadingConfiguration = InitialLoadingConfiguration(
                        emptyContent = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = bottomNavigationBarHeight),
                                contentAlignment = Alignment.Center
                            ) {
                                // Built only when the first load finishes with no items.
                                val title = stringResource(id = R.string.no_results)
                                // With filters set, the message points to the filters as the
                                // cause. Otherwise it says there are no movements at all.
                                val description = stringResource(id = if (filters != null) R.string.no_filtered_movements_message else R.string.no_movements_message)
                                val theme = EmptyStateTheme.short
                                // A remove-filters button is offered only while filters are set.
                                // Its click handler, viewModel::clearFilters, is remembered per
                                // view model instance.
                                val configuration = if (filters != null) {
                                    ButtonConfiguration(
                                        text = stringResource(id = R.string.button_remove_filters),
                                        onClick = remember(viewModel) { viewModel::clearFilters }
                                    )
                                } else {
                                    // No button configuration, so an unfiltered empty list offers
                                    // no action.
                                    null
                                }

                                // Centred in a box padded by the bottom navigation height, so it
                                // is not drawn behind that bar.
                                EmptyState(
                                    illustration = {
                                        Icon(
                                            modifier = Modifier
                                                .requiredSize(TalreZoTheme.iconSizes.size160),
                                            imageVector = TalreZoTheme.illustrations.noResults,
                                            contentDescription = null,
                                            tint = Color.Unspecified
                                        )
                                    },
                                    title = title,
                                    message = description,
                                    buttonConfiguration = configuration,
                                    theme = theme
                                )
                            }
                        },
                        errorContent = {
                            ErrorStateSection(
                                modifier = Modifier.fillParentMaxSize(),
                                items = movementsItems
                            )
                        }
                    ),
                    appendLoadingConfiguration = AppendLoadingConfiguration(
                        errorContent = {
                            ErrorStateSection(
                                modifier = Modifier.fillMaxWidth(),
                                hideRetryButton = true
                            )
                        }
                    )
                )
            }
        }
    }

    // Runs on the first composition and again each time the effective filters change, reloading
    // pages for the new filters; while movementsItems is still null the refresh is skipped.
    LaunchedEffect(filters) {
        movementsItems?.refresh()
    }

    // Forwards the caller's configuration to the view model on the first composition and whenever
    // it changes. The Data state that follows carries the view model's filters, which can then
    // trigger the refresh effect above.
    LaunchedEffect(filterConfiguration) {
        viewModel.applyFilters(filterConfiguration)
    }
}

/**
 * Error illustration, title and message shared by both error paths in the list. A retry button is
 * added unless hideRetryButton is true; it refreshes the given items, and does nothing when items
 * is null.
 */
@Composable
internal fun ErrorStateSection(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingModel<TransactionSummaryEntity>>? = null,
    hideRetryButton: Boolean = false
) {
    // modifier is passed through so callers can choose the size: the first-load error fills the
    // parent, and the append error only fills the width.
    EmptyState(
        modifier = modifier,
        illustration = {
            Icon(
                modifier = Modifier
                    .requiredSize(TalreZoTheme.iconSizes.size160),
                imageVector = TalreZoTheme.illustrations.errorNotFound,
                contentDescription = null,
                tint = Color.Unspecified
            )
        },
        title = stringResource(id = R.string.error),
        message = stringResource(id = R.string.cannot_load_data),
        buttonConfiguration = if (!hideRetryButton) {
            // The click lambda is remembered, keyed on items, so a new paging instance gets a
            // handler that refreshes that instance.
            ButtonConfiguration(
                text = stringResource(id = R.string.try_again),
                onClick = remember(items) { { items?.refresh() } }
            )
        } else {
            // Append errors pass hideRetryButton, so they show the message with no button.
            null
        },
        theme = EmptyStateTheme.errorTheme
    )
}
