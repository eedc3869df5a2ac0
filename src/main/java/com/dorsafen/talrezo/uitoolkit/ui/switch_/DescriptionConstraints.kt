/*
 * Puts the description under the title, aligned to the title's start and tied to the parent's
 * bottom. Its end goes to the parent when there is no accessory, and otherwise to the accessory's
 * start.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.ui.switch_.model.SwitchType

internal class DescriptionConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val switchType: SwitchType,
    private val accessoryRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom)
        constrainScope.start.linkTo(titleRef.start)
        // For SwitchType.None the end skips the accessory reference and goes to the parent edge.
        if (switchType == SwitchType.None) {
            constrainScope.end.linkTo(constrainScope.parent.end)
        } else {
            constrainScope.end.linkTo(accessoryRef.start)
        }
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // fillToConstraints makes the width span exactly from the start anchor to the end anchor,
        // for example from the title's start to the accessory's start.
        constrainScope.width = Dimension.fillToConstraints
    }
}
