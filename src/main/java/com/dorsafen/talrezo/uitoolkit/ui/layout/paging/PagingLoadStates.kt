/*
 * Pairs the refresh and append LoadState of one paged list.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.paging.LoadState

data class PagingLoadStates(
    val refreshLoadState: LoadState,
    val appendLoadState: LoadState
)
