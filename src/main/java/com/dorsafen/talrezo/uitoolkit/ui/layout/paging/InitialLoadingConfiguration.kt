package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class InitialLoadingConfiguration(
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        InitialLoadingCentered(modifier = Modifier.fillParentMaxSize())
    },
    val emptyStateContent: @Composable () -> Unit = {
        DefaultEmptyState()
    },
    val loadingErrorContent: @Composable LazyItemScope.() -> Unit
)
