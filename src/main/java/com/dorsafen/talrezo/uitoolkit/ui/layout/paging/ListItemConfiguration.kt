/*
 * Bundles paged items wrapped in PagingModel with their load states and a renderer that takes the
 * unwrapped T, not the PagingModel.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

data class ListItemConfiguration<T>(
    val items: LazyPagingItems<PagingModel<T>>,
    val loadStates: PagingLoadStates,
    val itemContent: @Composable (T) -> Unit
)
