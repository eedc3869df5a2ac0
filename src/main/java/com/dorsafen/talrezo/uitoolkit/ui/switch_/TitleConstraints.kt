/*
 * Places the title at the parent's top. It starts after the icon when there is one and at the
 * parent's start otherwise. It ends at the accessory's start, or at the parent's end for
 * SwitchType.None. Its bottom is tied to the parent only when there is no description, which
 * centres a lone title in the row. Otherwise the description links below it and holds the bottom
 * edge.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.DescriptionType
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.SwitchType

internal class TitleConstraints(
    private val icon: ImageVector?,
    private val iconRef: ConstrainedLayoutReference,
    private val switchType: SwitchType,
    private val accessoryRef: ConstrainedLayoutReference,
    private val descriptionType: DescriptionType
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(
            if (icon == null) {
                constrainScope.parent.start
            } else {
                iconRef.end
            }
        )
        if (switchType == SwitchType.None) {
            constrainScope.end.linkTo(constrainScope.parent.end)
        } else {
            constrainScope.end.linkTo(accessoryRef.start)
        }
        if (descriptionType == DescriptionType.None) {
            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        }
        // The width fills the space between the chosen anchors, so the title cannot extend under
        // the accessory.
        constrainScope.width = Dimension.fillToConstraints
    }
}
