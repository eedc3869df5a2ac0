/*
 * Constrains a composable to the parent's top, between the icon's end and the distance reference's
 * start, each with a spacing04 margin, stretching its width across that gap.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("FunctionNaming")
internal class IconConstraintBlock(
    private val iconRef: ConstrainedLayoutReference,
    private val spacing04: Dp,
    private val distanceRef: ConstrainedLayoutReference,
    private val description: AnnotatedString?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(iconRef.end, margin = spacing04)
            end.linkTo(distanceRef.start, margin = spacing04)
            // With no description, the bottom link to the parent centres the element vertically in
            // the row; with a description it stays pinned to the top only, leaving room below.
            if (description == null) {
                bottom.linkTo(parent.bottom)
            }
            width = Dimension.fillToConstraints
        }
    }
}
