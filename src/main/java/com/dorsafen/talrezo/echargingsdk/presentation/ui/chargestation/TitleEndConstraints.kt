/*
 * Pins an element to the parent's end edge. Its top and bottom are linked to the title's top and
 * bottom, so it is centred vertically on the title row and keeps its own content size.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleEndConstraints(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(titleRef.bottom)
    }
}
