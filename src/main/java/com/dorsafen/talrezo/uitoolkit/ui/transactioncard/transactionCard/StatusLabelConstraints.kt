/*
 * Places the status label spacing03 after the icon's end. Linking both its top and bottom to the
 * icon's edges centers the label vertically against the icon when their heights differ.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StatusLabelConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val spacing03: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            iconRef.top
        )
        constrainAs.bottom.linkTo(
            iconRef.bottom
        )
        constrainAs.start.linkTo(
            iconRef.end,
            margin = spacing03
        )
    }
}
