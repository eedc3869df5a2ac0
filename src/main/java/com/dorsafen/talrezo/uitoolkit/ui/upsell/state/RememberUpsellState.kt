/*
 * Creates one UpsellState per composition position and returns that same instance on every
 * recomposition.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberUpsellState(
    serviceTypeId: Int,
    shouldDisplayLoading: Boolean,
    shouldHandleReactivate: Boolean,
    shouldDisplayReactivateBottomSheet: Boolean
): UpsellState {
    // Having no keys, this ignores later argument changes; update the returned state through its
    // setters instead.
    return remember {
        UpsellState(
            serviceTypeId = serviceTypeId,
            shouldDisplayLoading = shouldDisplayLoading,
            shouldHandleReactivate = shouldHandleReactivate,
            shouldDisplayReactivateBottomSheet = shouldDisplayReactivateBottomSheet,
        )
    }
}
