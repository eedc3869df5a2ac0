/*
 * Constrains the form content to fill the area between the parent's top and the buttons. The top
 * edge is offset by spacing08 and the sides are inset by paddingDefault. The bottom edge meets
 * buttonsRef's top edge with no margin. buttonsRef must belong to the same ConstraintLayout.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FormContentConstraints(
    private val spacing08: Dp,
    private val paddingDefault: Dp,
    private val buttonsRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = spacing08)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = paddingDefault)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = paddingDefault)
        constrainAs.bottom.linkTo(buttonsRef.top)
        // fillToConstraints in both directions makes the content stretch across the whole box
        // bounded by these links.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
