/*
 * Draws an error state for the alert list whose retry action refreshes the paged alerts, asking
 * the pager to load them again from the start.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

@Composable
internal fun LazyItemScope.TrafficAlertEmptyContent(
    trafficAlerts: LazyPagingItems<PagingModel<TrafficAlertModel>>
) {
    // fillParentMaxSize comes from the LazyItemScope receiver, so this works only inside a lazy
    // list item.
    ErrorStateSection(
        modifier = Modifier.fillParentMaxSize(),
        onRetry = { trafficAlerts.refresh() }
    )
}
