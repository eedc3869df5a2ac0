/*
 * Draws the traffic alert list body as a paged column fed by one LazyPagingItems stream. The same
 * items drive the header, each TrafficAlertItem row and the load states, whose refresh and append
 * parts are read from the items' loadState on each recomposition. Pulling to refresh calls
 * refresh() on the items, which restarts paging. The edit and delete callbacks are handed
 * unchanged to every row.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.AppendLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.InitialLoadingConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.LazyPagingColumn
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListHeaderType
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.ListItemHeaderConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.PagingLoadStates
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.SwipeRefreshConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

/**
 * Holds everything the content needs, so an instance can be called like a composable that takes
 * PaddingValues. The callbacks and the MutableState are kept as references and passed on to the
 * header and rows.
 */
internal class TrafficAlertListScreenContentLambda(
    private val trafficAlerts: LazyPagingItems<PagingModel<TrafficAlertModel>>,
    private val onNavigateToEdit: (TrafficAlertModel) -> Unit,
    private val onDeleteTrafficAlert: (Long) -> Unit,
    private val showNotificationsAlert: MutableState<Boolean>,
    private val context: Context
) {

    /**
     * Only the vertical insets come from paddingValues, while start and end always use the theme's
     * default padding. For example, a top inset of 56.dp and a bottom inset of 0.dp give 56.dp
     * above the list and nothing below it, whatever horizontal insets the caller passes.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Failures are handled by phase. An initial load error shows TrafficAlertEmptyContent with
        // the items, refresh and append errors show fixed singleton contents, and an initial load
        // that succeeds with no items shows the empty state.
        LazyPagingColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = TalreZoTheme.paddingDimensions.default,
                    top = paddingValues.calculateTopPadding(),
                    end = TalreZoTheme.paddingDimensions.default,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            {
                // The header is passed positionally as the second argument. It gets the same
                // MutableState instance as this class, so its writes reach whoever created it.
                TrafficAlertListHeader(
                    trafficAlerts = trafficAlerts,
                    showNotificationsAlert = showNotificationsAlert,
                    context = context
                )
            },
            headerConfiguration = ListItemHeaderConfiguration(ListHeaderType.NONE),
            listItemConfiguration = ListItemConfiguration(
                trafficAlerts,
                PagingLoadStates(trafficAlerts.loadState.refresh, trafficAlerts.loadState.append)
            ) { alert ->
                TrafficAlertItem(
                    alert = alert,
                    onNavigateToEdit = onNavigateToEdit,
                    onDeleteTrafficAlert = onDeleteTrafficAlert
                )
            },
            swipeRefreshConfiguration = SwipeRefreshConfiguration(
                onRefresh = { trafficAlerts.refresh() },
                errorContent = ComposableSingletons.refreshErrorState
            ),
            initialLoadingConfiguration = InitialLoadingConfiguration(
                emptyContent = ComposableSingletons.emptyStateLambda,
                errorContent = { TrafficAlertEmptyContent(trafficAlerts) }
            ),
            appendLoadingConfiguration = AppendLoadingConfiguration(
                errorContent = ComposableSingletons.appendErrorState
            ),
        )
    }
}
