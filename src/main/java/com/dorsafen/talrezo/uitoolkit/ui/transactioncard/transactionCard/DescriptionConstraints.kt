/*
 * Places the description below the status label with spacing02 between, aligned with the label's
 * start. Linking its end to the parent's end with fillToConstraints makes its width span from the
 * label's start to the parent's end, so long text wraps there.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DescriptionConstraints(
    private val statusLabelRef: ConstrainedLayoutReference,
    private val spacing02: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            statusLabelRef.bottom,
            margin = spacing02
        )
        constrainAs.start.linkTo(
            statusLabelRef.start
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end
        )

        constrainAs.width = Dimension.fillToConstraints
    }
}
