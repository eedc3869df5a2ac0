/*
 * Builds a constraint block that pins a composable to the parent's start, end and bottom edges.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal fun ParentEdgesConstraint(): (ConstrainScope) -> Unit = {
    it.start.linkTo(it.parent.start)
    it.end.linkTo(it.parent.end)
    it.bottom.linkTo(it.parent.bottom)
    it.width = Dimension.fillToConstraints
}
