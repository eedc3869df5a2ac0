/*
 * Applies the same three parent links as ParentEdgesConstraintBlock: top, end and bottom, with no
 * start link, so it sits at the end.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionNaming")
internal object ParentEdgesSecondConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
