/*
 * Shows a paged list in a lazy column, with optional pull-to-refresh, full-screen loading, empty
 * and error states, category headers and an append footer. LazyPagingColumn builds the column in a
 * fixed order: screen header, then one state item chosen from the refresh load state, then the
 * paged rows, then a footer from the append load state. The isRefreshing and isLoading checks
 * split a refresh in progress by whether items are already shown. With items shown, the pull
 * indicator reports it; with none, a full-screen loading item does. Each extension only adds items
 * to the LazyListScope it is given.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.theme.SwipeRefreshTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun <T : Any> LazyPagingColumn(
    modifier: Modifier = Modifier,
    screenHeader: (@Composable () -> Unit)? = null,
    values: PaddingValues = PaddingValues(0.dp),
    headerConfiguration: ListItemHeaderConfiguration = ListItemHeaderConfiguration(),
    listItemConfiguration: ListItemConfiguration<T>,
    swipeRefreshConfiguration: SwipeRefreshConfiguration? = null,
    initialLoadingConfiguration: InitialLoadingConfiguration,
    appendLoadingConfiguration: AppendLoadingConfiguration
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The modifier is a var so that pullRefresh is chained on only when a swipe configuration
        // exists.
        var localModifier: Modifier = Modifier.fillMaxWidth()

        // The state is only remembered when swipe refresh is configured. refreshing comes from
        // isRefreshing, so the first load with an empty list never spins the indicator; that case
        // is drawn by the initial loading item instead.
        val pullRefreshState = if (swipeRefreshConfiguration != null) {
            rememberPullRefreshState(
                refreshing = isRefreshing(listItemConfiguration),
                onRefresh = swipeRefreshConfiguration.onRefresh
            )
        } else null

        pullRefreshState?.let {
            localModifier = localModifier.pullRefresh(pullRefreshState)
        }
        LazyColumn(
            modifier = localModifier,
            state = rememberLazyListState(),
            contentPadding = values
        ) {
            // The call order here is the on-screen order, so the screen header always stays above
            // any loading, empty or error item and the paged rows.
            appendScreenHeader(screenHeader = screenHeader)

            swipeAndInitialLoadingContent(
                listItemConfiguration,
                initialLoadingConfiguration,
                swipeRefreshConfiguration
            )

            itemsContent(
                headerConfiguration,
                listItemConfiguration
            )

            appendLoadingContent(
                listItemConfiguration,
                appendLoadingConfiguration
            )
        }

        // The indicator is drawn after the LazyColumn inside the Box, so it sits on top of the
        // list at the top centre. Each colour falls back to SwipeRefreshTheme.default when the
        // configuration has no loader theme or leaves that colour null.
        swipeRefreshConfiguration?.let {
            pullRefreshState?.let { state ->
                PullRefreshIndicator(
                    refreshing = isRefreshing(listItemConfiguration),
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = it.loaderTheme?.backgroundColor
                        ?: SwipeRefreshTheme.default.backgroundColor,
                    contentColor = it.loaderTheme?.contentColor
                        ?: SwipeRefreshTheme.default.contentColor
                )
            }
        }
    }
}

/**
 * Empty means the refresh has finished, the append side reports end of pagination, and no items
 * exist. Unlike the checks below, this reads loadState from the LazyPagingItems itself rather than
 * from the configuration's loadStates.
 */
private fun <T : Any> isEmptyState(pagingItems: LazyPagingItems<PagingModel<T>>): Boolean {
    return isNotLoading(pagingItems) && hasReachedTheEnd(pagingItems) && pagingItems.itemCount == 0
}

/**
 * True only while a refresh is Loading and items are already present. For example, a refresh with
 * 20 shown items gives true here and false in isLoading; with 0 items the results are reversed.
 */
fun <T : Any> isRefreshing(
    listItemConfiguration: ListItemConfiguration<T>
): Boolean {
    return (listItemConfiguration
        .loadStates
        .refreshLoadState == LoadState.Loading
            && !listItemConfiguration.items.itemSnapshotList.isEmpty())
}

fun <T : Any> isLoading(
    listItemConfiguration: ListItemConfiguration<T>
): Boolean {
    return (listItemConfiguration
        .loadStates
        .refreshLoadState == LoadState.Loading
            && listItemConfiguration.items.itemSnapshotList.isEmpty())
}

private fun <T : Any> isNotLoading(pagingItems: LazyPagingItems<PagingModel<T>>): Boolean {
    return pagingItems.loadState.refresh is LoadState.NotLoading
}

private fun <T : Any> hasReachedTheEnd(pagingItems: LazyPagingItems<PagingModel<T>>): Boolean {
    return pagingItems.loadState.append.endOfPaginationReached
}

/**
 * A refresh error with items on screen and swipe refresh configured adds only the swipe error item
 * above the existing rows. In every other case the choice goes to validateStates.
 */
fun <T : Any> LazyListScope.swipeAndInitialLoadingContent(
    listItemConfiguration: ListItemConfiguration<T>,
    initialLoadingConfiguration: InitialLoadingConfiguration,
    swipeRefreshConfiguration: SwipeRefreshConfiguration?
) {
    val pagingItems = listItemConfiguration.items
    val loadState = listItemConfiguration.loadStates

    val isRefreshLoading = loadState.refreshLoadState is LoadState.Loading
    val isRefreshError = loadState.refreshLoadState is LoadState.Error

    val isInitialLoading = isRefreshLoading && pagingItems.itemSnapshotList.isEmpty()
    val isEmptyState = isEmptyState(pagingItems)

    if (swipeRefreshConfiguration != null && isRefreshError && !pagingItems.itemSnapshotList.isEmpty()) {
        item {
            swipeRefreshConfiguration.errorContent()
        }
    } else {
        validateStates<T>(
            isInitialLoading = isInitialLoading,
            isEmptyState = isEmptyState,
            isError = isRefreshError,
            initialLoadingConfiguration = initialLoadingConfiguration
        )
    }
}

/**
 * Only the first true flag adds an item, so initial loading wins over empty, and empty wins over
 * error. If all three flags are false, nothing is added.
 */
fun <T : Any> LazyListScope.validateStates(
    isInitialLoading: Boolean,
    isEmptyState: Boolean,
    isError: Boolean,
    initialLoadingConfiguration: InitialLoadingConfiguration
) {
    if (isInitialLoading) {
        item {
            initialLoadingConfiguration.loadingContent(this)
        }
    } else if (isEmptyState) {
        item {
            // fillParentMaxSize makes the empty content take the whole viewport of the list rather
            // than just its own height.
            Column(
                modifier = Modifier.fillParentMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                initialLoadingConfiguration.emptyContent()
            }
        }
    } else if (isError) {
        item {
            initialLoadingConfiguration.errorContent(this)
        }
    }
}

/**
 * No item is added when screenHeader is null, so the list carries no blank slot.
 */
fun LazyListScope.appendScreenHeader(screenHeader: @Composable (() -> Unit)?) {
    screenHeader?.let {
        item {
            screenHeader()
        }
    }
}

/**
 * The header type picks how rows are laid out. NONE renders each loaded item's content and leaves
 * placeholder slots empty.
 */
private fun <T : Any> LazyListScope.itemsContent(
    headerConfiguration: ListItemHeaderConfiguration,
    listItemConfiguration: ListItemConfiguration<T>
) {
    val pagingItems = listItemConfiguration.items
    when (headerConfiguration.type) {
        ListHeaderType.SIMPLE -> {
            itemsWithSimpleHeader(headerConfiguration, listItemConfiguration)
        }
        ListHeaderType.STICKY -> {
            itemsWithStickyHeader(headerConfiguration, listItemConfiguration)
        }
        ListHeaderType.NONE -> {
            items(
                count = pagingItems.itemCount
            ) { index ->
                pagingItems[index]?.item?.let {
                    listItemConfiguration.itemContent(it)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun <T : Any> LazyListScope.itemsWithStickyHeader(
    headerConfiguration: ListItemHeaderConfiguration,
    listItemConfiguration: ListItemConfiguration<T>
) {
    val headerContent = headerConfiguration.content
    val itemContent = listItemConfiguration.itemContent
    val pagingItems = listItemConfiguration.items

    // While the first load is running, the full-screen loader is shown, so no rows or headers are
    // built.
    if (!isLoading(listItemConfiguration)) {
        var previousHeader: String? = null
        for (index in 0 until pagingItems.itemCount) {
            // peek reads the item without counting as an access, so walking every index to find
            // categories does not itself trigger page loads. The later pagingItems[index] inside
            // the item does.
            val item = pagingItems.peek(index)
            val category: String? = item?.category
            // A header is emitted whenever the category changes from the previous item
            if (category != null && previousHeader != category) {
                stickyHeader {
                    headerContent(category)
                }
            }
            item {
                pagingItems[index]?.item?.let {
                    itemContent(it)
                }
            }
            previousHeader = category
        }
    }
}

/**
 * Every row draws its own header above its content in the same item, so nothing sticks or is
 * deduplicated. Placeholder slots render nothing.
 */
private fun <T : Any> LazyListScope.itemsWithSimpleHeader(
    headerConfiguration: ListItemHeaderConfiguration,
    listItemConfiguration: ListItemConfiguration<T>
) {
    val headerContent = headerConfiguration.content
    val itemContent = listItemConfiguration.itemContent
    val pagingItems = listItemConfiguration.items
    items(pagingItems.itemCount) { index ->
        pagingItems[index]?.let { item ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                headerContent(item.category)
                itemContent(item.item)
            }
        }
    }
}

/**
 * A Loading append adds a footer loader and an Error adds a footer error. NotLoading adds nothing,
 * including at end of pagination.
 */
private fun <T : Any> LazyListScope.appendLoadingContent(
    listItemConfiguration: ListItemConfiguration<T>,
    appendLoadingConfiguration: AppendLoadingConfiguration
) {
    val appendLoadState = listItemConfiguration.loadStates.appendLoadState
    if (appendLoadState is LoadState.Loading) {
        item {
            appendLoadingConfiguration.loadingContent()
        }
    } else if (appendLoadState is LoadState.Error) {
        item {
            appendLoadingConfiguration.errorContent()
        }
    }
}

@Composable
internal fun LazyPagingLoadingInitial(scope: LazyItemScope) {
    Column(
        modifier = with(scope) {
            Modifier.fillParentMaxSize()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            color = TalreZoTheme.colorScheme.background
        ) {
            Loader(
                loaderSize = LoaderSize.SIZE_56
            )
        }
    }
}

@Composable
internal fun InfinitePagerLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.padding(
                TalreZoTheme.spacingDimensions.spacingLevel05
            )
        ) {
            Loader(
                loaderSize = LoaderSize.SIZE_56
            )
        }
    }
}

@Composable
fun PreviewLazyPagingColumn(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface(
            modifier = modifier,
            content = {

            }
        )
    }
}
