/*
 * Constraint block for the title. It sits a top spacing below the parent's top and runs from the
 * parent's start up to the favourite element. It keeps a gap of favoriteSpacing before that
 * element.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(
    private val topSpacing: Dp,
    private val favoriteRef: ConstrainedLayoutReference,
    private val favoriteSpacing: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(constrainScope.parent.top, margin = topSpacing)
            start.linkTo(parent.start)
            // Ending the title at favoriteRef.start, together with the fill width below, stops
            // long titles from running under the favourite element.
            end.linkTo(favoriteRef.start, margin = favoriteSpacing)
            width = Dimension.fillToConstraints
        }
    }
}
