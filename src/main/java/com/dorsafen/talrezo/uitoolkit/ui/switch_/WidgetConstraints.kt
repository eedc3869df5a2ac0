/*
 * Pins the accessory to the parent's end, top and bottom, which centres it vertically at its
 * wrapped width. It holds no state, so one shared object serves every use.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object WidgetConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.wrapContent
    }
}
