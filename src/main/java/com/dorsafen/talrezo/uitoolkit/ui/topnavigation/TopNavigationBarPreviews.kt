/*
 * Builds a preview of TopNavigationBar with a title, the noNavigation theme and secondaryDark500
 * colors, wrapped in a Material3 Surface.
 */
package com.dorsafen.talrezo.uitoolkit.ui.topnavigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.noNavigation

private val emptyContent: @Composable () -> Unit = {}
private val rowStartContent: @Composable RowScope.() -> Unit = {}
private val rowEndContent: @Composable RowScope.() -> Unit = {}
/**
 * Passes only title, theme and colors, so every other TopNavigationBar parameter keeps its
 * default.
 */
private val closeTopNavigationBarPreview: @Composable () -> Unit = {
    TopNavigationBar(
        title = "Close Top Navigation Bar",
        theme = TopNavigationBarTheme.noNavigation,
        colors = TopNavigationBarColors.secondaryDark500Colors
    )
}
/**
 * The bar's container is transparent, so Surface supplies the background drawn behind it.
 */
private val surfacePreviewContent: @Composable () -> Unit = {
    Surface(content = closeTopNavigationBarPreview)
}
