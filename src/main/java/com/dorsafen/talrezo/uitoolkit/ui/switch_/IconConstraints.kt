/*
 * Pins the icon to the parent's top-start corner at its wrapped width. It is also tied to the
 * parent's bottom only when there is no description.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.DescriptionType

internal class IconConstraints(
    private val descriptionType: DescriptionType
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // With top and bottom both linked the icon is centred vertically. When a description is
        // shown, the bottom is left free, so the icon stays at the top beside the title.
        if (descriptionType == DescriptionType.None) {
            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        }
        constrainScope.width = Dimension.wrapContent
    }
}
