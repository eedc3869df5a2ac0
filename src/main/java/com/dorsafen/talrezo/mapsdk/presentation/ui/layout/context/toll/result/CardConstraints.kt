/*
 * Builds the constraint block that pins the card to the parent's bottom edge and stretches it
 * between both sides.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Both side margins use spacing07, and the bottom has no margin.
 */
internal inline fun CardConstraints(spacing07: Dp): ConstrainScope.() -> Unit =
    {
        start.linkTo(parent.start, margin = spacing07)
        end.linkTo(parent.end, margin = spacing07)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
    }
