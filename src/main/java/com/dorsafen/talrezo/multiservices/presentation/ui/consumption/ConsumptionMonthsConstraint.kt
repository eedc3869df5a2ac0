/*
 * Places a child directly below the month selector by linking its top to the given ref's bottom;
 * only the top edge is constrained.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConsumptionMonthsConstraint(
    private val monthsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(monthsRef.bottom)
    }
}
