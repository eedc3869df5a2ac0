/*
 * Constrains the loader or error overlay vertically from the chart's top edge down to the action
 * buttons' top edge, and horizontally from the parent's start to its end. It therefore stretches
 * over the region between those two refs.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConsumptionLoaderConstraint(
    private val chartRef: ConstrainedLayoutReference,
    private val actionButtonsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(chartRef.top)
        constrainAs.bottom.linkTo(actionButtonsRef.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
