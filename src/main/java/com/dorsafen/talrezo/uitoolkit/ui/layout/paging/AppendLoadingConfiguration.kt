/*
 * Holds the views for appending a page: a loading view, InfinitePagerLoading by default, and a
 * required error view.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.runtime.Composable

data class AppendLoadingConfiguration(
    val loadingContent: @Composable () -> Unit = {
        InfinitePagerLoading()
    },
    val errorContent: @Composable () -> Unit,
)
