/*
 * Shows a paged list of account statements with a filter action in the top bar and placeholder
 * screens for empty and failed loads. ExtractsScreen reads the view model's UI state and paging
 * flow, and copies the filters from a Data state into local state. A change to that local value
 * refreshes the paged items. Filters passed in by the caller go to the view model, which emits a
 * new state; that state updates the local filters and so triggers the reload. ExtractsListSection
 * gives the load states and items to LazyPagingColumn, which picks the row, empty or error content
 * built by the private helpers below.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PDFDocumentType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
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
 * A null filterConfiguration means no filters are applied. onNavigateToFilters receives the
 * filters currently shown, so the filter screen can start from them. onDocumentButtonClick
 * receives a document type and the statement's id.
 */
@Composable
fun ExtractsScreen(
    viewModel: ExtractsViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    filterConfiguration: ExtractsFilterConfigurationModel?,
    onNavigateToFilters: (ExtractsFilterConfigurationModel?) -> Unit,
    onDocumentButtonClick: (type: PDFDocumentType, invoiceId: Long) -> Unit,
    onClose: () -> Unit
) {
    // Collected as Compose state, so each new UI state from the view model recomposes the screen
    // and re-runs the filter sync below.
    val uiState by viewModel.extractsUiState.collectAsState()
    val extractsItems = viewModel.extractsItems.collectAsLazyPagingItems()

    // filterConfiguration is used only as the initial value. Later changes to the parameter reach
    // this variable only through the view model, via the effect at the end and a later Data state.
    var filters by remember { mutableStateOf(filterConfiguration) }

    // Runs during composition, and only Data states overwrite the filters; any other state keeps
    // the last value. Writing an equal value does not invalidate the default mutable state, so
    // this assignment does not cause a recomposition loop.
    when (uiState) {
        is ExtractsUiState.Data -> filters = (uiState as ExtractsUiState.Data).filters
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding)
            .statusBarsPadding()
            .background(TalreZoTheme.colorScheme.background),
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.extracts_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onClose,
                actions = {
                    IconButton(
                        onClick = {
                            onNavigateToFilters(filters)
                        }
                    ) {
                        // Any non-null filter object, even one with no criteria set, shows the
                        // "filter on" icon.
                        val iconRes = if (filters != null) {
                            TalreZoTheme.icons.filterOn.size24
                        } else {
                            TalreZoTheme.icons.filter.size24
                        }
                        // Color.Unspecified keeps the vector's own colors instead of tinting it. A
                        // null contentDescription gives the button no spoken label.
                        Icon(imageVector = iconRes, contentDescription = null, tint = Color.Unspecified)
                    }
                },
                colors = TopNavigationBarColors.secondaryDark500Colors,
            )
        }
    ) { values ->
        ExtractsListSection(
            values,
            extractsItems,
            filters != null,
            onDocumentButtonClick,
            viewModel::clearFilters
        )
    }

    // Keyed on filters, so it runs once on first composition and again each time a Data state
    // brings different filters. Each run reloads the list from its first page with the new
    // criteria.
    LaunchedEffect(filters) {
        extractsItems.refresh()
    }

    // Keyed on the parameter, so filters returned from the filter screen are passed to the view
    // model. It also runs on first composition, including when the value is null.
    LaunchedEffect(filterConfiguration) {
        viewModel.updatePreAppliedFilters(filterConfiguration)
    }
}

/**
 * Each row's two actions both use the statement's statementId. One requests the EXTRACT PDF and
 * the other requests the EXTRACT_DETAIL PDF.
 */
@Composable
private fun ExtractsListSection(
    values: PaddingValues,
    extractsItems: LazyPagingItems<PagingModel<StatementEntity>>,
    areFiltersApplied: Boolean,
    onDocumentButtonClick: (type: PDFDocumentType, invoiceId: Long) -> Unit,
    onRemoveFilters: () -> Unit
) {
    // The top offset is the scaffold's top-bar inset plus the theme's default padding. No bottom
    // inset is applied here, because the screen already pads by bottomPadding.
    LazyPagingColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = values.calculateTopPadding() + TalreZoTheme.paddingDimensions.default,
            ),
        listItemConfiguration = ListItemConfiguration(
            loadStates = PagingLoadStates(
                refreshLoadState = extractsItems.loadState.refresh,
                appendLoadState = extractsItems.loadState.append
            ),
            items = extractsItems,
            itemContent = { statementEntity ->
                ExtractItemView(
                    statementEntity = statementEntity,
                    onExtractClick = {
                        onDocumentButtonClick(PDFDocumentType.EXTRACT, statementEntity.statementId)
                    },
                    onExtractDetailClick = {
                        onDocumentButtonClick(PDFDocumentType.EXTRACT_DETAIL, statementEntity.statementId)
                    },
                )
            }
        ),
        swipeRefreshConfiguration = SwipeRefreshConfiguration(
            onRefresh = { extractsItems.refresh() },
            errorContent = { ErrorStateSection(items = extractsItems) }
        ),
        initialLoadingConfiguration = InitialLoadingConfiguration(
            emptyContent = {
                EmptyStateContent(areFiltersApplied, onRemoveFilters)
            },
            errorContent = {
                ErrorStateSection(
                    modifier = Modifier.fillParentMaxSize(),
                    items = extractsItems
                )
            },
        ),
        appendLoadingConfiguration = AppendLoadingConfiguration(
            errorContent = {
                ErrorStateSection(
                    hideRetryButton = true
                )
            }
        )
    )
}

/**
 * Both the message and the button depend on areFiltersApplied. Without filters, the empty state
 * only reports that there are no statements. With filters, it also offers a button that calls the
 * view model's clearFilters.
 */
@Composable
private fun EmptyStateContent(
    areFiltersApplied: Boolean,
    onRemoveFilters: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        EmptyState(
            illustration = {
                Image(
                    painter = painterResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(TalreZoTheme.iconSizes.largeIconSize56)
                )
            },
            title = stringResource(R.string.no_results),
            message = if (areFiltersApplied) {
                // This message and the button label below come from another module's resources,
                // not from this module's R.
                stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.no_results_for_filters_message)
            } else {
                stringResource(R.string.no_extracts_message)
            },
            buttonConfiguration = if (areFiltersApplied) {
                ButtonConfiguration(
                    text = stringResource(com.dorsafen.talrezo.parkingsdk.presentation.R.string.button_remove_filters),
                    onClick = onRemoveFilters
                )
            } else {
                null
            },
            theme = EmptyStateTheme.short
        )
    }
}

/**
 * Used for a failed first load, a failed swipe refresh and a failed append. The first two pass the
 * paging items, so the retry button can refresh them. The append case hides the button and passes
 * no items.
 */
@Composable
internal fun ErrorStateSection(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<PagingModel<StatementEntity>>? = null,
    hideRetryButton: Boolean = false,
) {
    EmptyState(
        illustration = {
            Image(
                painter = painterResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.ic_small_wifi_off),
                contentDescription = null,
                modifier = Modifier.size(TalreZoTheme.iconSizes.largeIconSize56)
            )
        },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        modifier = modifier,
        buttonConfiguration = if (!hideRetryButton) {
            ButtonConfiguration(
                text = stringResource(R.string.try_again),
                onClick = { items?.refresh() }
            )
        } else {
            null
        },
        theme = EmptyStateTheme.errorTheme
    )
}
