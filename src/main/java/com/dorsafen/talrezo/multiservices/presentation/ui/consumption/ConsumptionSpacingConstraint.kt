/*
 * Pins a child to the parent's top with the given margin. Because start and end are both linked to
 * the parent, fillToConstraints stretches it across the parent's full width.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class ConsumptionSpacingConstraint(private val spacing07: Dp) : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = spacing07)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
