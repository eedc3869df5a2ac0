/*
 * Pins a top navigation bar across the full width of the enclosing ConstraintLayout. Its title,
 * optional actions and close handler come from MapContextTopBarConfiguration. The theme defaults
 * to close, and the colors are fixed.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

@Composable
fun ConstraintLayoutScope.TopBar(
    reference: ConstrainedLayoutReference,
    configuration: MapContextTopBarConfiguration,
    theme: TopNavigationBarTheme = TopNavigationBarTheme.close
) {
    // The bar starts from a fresh Modifier, so callers cannot add modifiers. Unlike the search
    // bar, it has no side margins and fills the whole parent width.
    val positionModifier = Modifier.constrainAs(reference) {
        start.linkTo(anchor = parent.start)
        end.linkTo(anchor = parent.end)
        top.linkTo(parent.top)

        width = Dimension.fillToConstraints
    }

    TopNavigationBar(
        title = configuration.title,
        modifier = positionModifier,
        theme = theme,
        colors = TopNavigationBarColors.secondaryDark500Colors,
        actions = { configuration.actions?.invoke() },
        onNavigationIconClicked = configuration.onClose
    )
}
