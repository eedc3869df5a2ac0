/*
 * Constraint block that stacks a composable directly below a referenced curve and links its start
 * and end to the parent's edges.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CurveTopConstraints(
    private val curveRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(curveRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With both horizontal sides linked, a narrower item is centered between the parent edges.
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
