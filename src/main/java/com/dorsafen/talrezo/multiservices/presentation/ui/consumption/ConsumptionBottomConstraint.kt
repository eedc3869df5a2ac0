/*
 * Anchors a child's bottom edge to the parent's bottom; being an object, one shared instance
 * serves every use.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.constraintlayout.compose.ConstrainScope

internal object ConsumptionBottomConstraint : (ConstrainScope) -> kotlin.Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
