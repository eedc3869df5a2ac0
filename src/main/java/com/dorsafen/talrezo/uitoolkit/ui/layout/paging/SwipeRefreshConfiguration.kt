/*
 * Configures pull-to-refresh with a required refresh callback and error view and an optional
 * loader theme that is null by default.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.theme.SwipeRefreshTheme

data class SwipeRefreshConfiguration(
    val loaderTheme: SwipeRefreshTheme? = null,
    val onRefresh: () -> Unit,
    val errorContent: @Composable () -> Unit
)
