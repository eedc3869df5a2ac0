/*
 * Constrains a composable to sit directly below the title reference, starting at the title's start
 * edge and ending spacing04 before the distance reference's start edge.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("FunctionNaming")
internal class DistanceConstraintBlock(
    private val titleRef: ConstrainedLayoutReference,
    private val distanceRef: ConstrainedLayoutReference,
    private val spacing04: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleRef.bottom)
            start.linkTo(titleRef.start)
            end.linkTo(distanceRef.start, margin = spacing04)
            // With fillToConstraints the width spans from the title's start to the end margin
            // rather than wrapping its content between those anchors.
            width = Dimension.fillToConstraints
        }
    }
}
