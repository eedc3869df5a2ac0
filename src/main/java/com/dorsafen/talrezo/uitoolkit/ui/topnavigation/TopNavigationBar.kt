/*
 * Renders a center-aligned Material 3 top app bar whose title always uses the toolkit's top bar
 * text style. The theme-based overload turns the theme's navigation icon and click handler into
 * slot content, then delegates to the slot-based overload, which forwards everything to
 * CenterAlignedTopAppBar.
 */
package com.dorsafen.talrezo.uitoolkit.ui.topnavigation

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.text.DefaultTextStyles
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    theme: TopNavigationBarTheme,
    onNavigationIconClicked: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors = DefaultTopNavigationBarStyles.colors,
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Positional arguments bind by the parameter order of the slot-based overload, so reordering
    // its modifier, title, colors, actions or scrollBehavior parameters would silently rebind
    // these values.
    TopNavigationBar(modifier,
        title,
        colors,
        navigationIcon = {
            // The icon is only shown when the theme has one and a click handler is set
            val navigationIcon = theme.navigationIcon
            if(navigationIcon != null && onNavigationIconClicked != null) {
                IconButton(
                    onClick = onNavigationIconClicked
                ) {
                    // A null contentDescription leaves the button without a spoken label for
                    // accessibility services.
                    Icon(
                        imageVector = navigationIcon,
                        contentDescription = null
                    )
                }
            }
        },
        actions,
        scrollBehavior
    )
}

/**
 * With the default empty navigationIcon lambda, the navigation slot renders nothing.
 */
@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    colors: TopAppBarColors = DefaultTopNavigationBarStyles.colors,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // A null scrollBehavior keeps the bar static while content scrolls.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = DefaultTextStyles.topNavigationBarTextStyle
            )
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

@Preview
@Composable
private fun CloseTopNavigationBarPreview() {
    TalreZoTheme {
        // The empty click handler is needed because a null handler would hide the close icon in
        // the preview.
        TopNavigationBar(
            modifier = Modifier,
            theme = TopNavigationBarTheme.close,
            title = "Title text",
            onNavigationIconClicked = {}
        )
    }
}
