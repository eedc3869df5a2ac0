/*
 * Constraint block that puts an element a spacing below the element behind
 * chargeAndAvailabilityRef and stretches it from the parent's start to end. An instance is handed
 * over as a ConstrainScope lambda.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ChargeAvailabilityConstraints(
    private val chargeAndAvailabilityRef: ConstrainedLayoutReference,
    private val spacing: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(chargeAndAvailabilityRef.bottom, margin = spacing)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Without fillToConstraints, the start and end links would only centre the element at
            // its content width.
            width = Dimension.fillToConstraints
        }
    }
}
