/*
 * Pins a composable to the parent's top, end and bottom edges; with no start link it hugs the end
 * edge, vertically centred.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionNaming")
internal object ParentEdgesConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
