/*
 * Holds the composables for a paged list's first load; loading and error run in LazyItemScope, so
 * they render as list items, while the empty view does not and only the error view lacks a
 * default.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState

data class InitialLoadingConfiguration(
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        LazyPagingLoadingInitial(scope = this)
    },
    val emptyContent: @Composable () -> Unit = {
        DefaultEmptyState()
    },
    val errorContent: @Composable LazyItemScope.() -> Unit
)

/**
 * The kit's empty state with its own defaults.
 */
@Composable
internal fun DefaultEmptyState() {
    // Uses EmptyState with all its parameters left at their defaults.
    EmptyState()
}
