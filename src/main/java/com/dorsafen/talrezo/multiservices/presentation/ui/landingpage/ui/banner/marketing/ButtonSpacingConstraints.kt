/*
 * Constraint block that places a composable above a referenced button and centers it horizontally
 * in the parent.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ButtonSpacingConstraints(
    private val buttonRef: ConstrainedLayoutReference,
    private val spacing07: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // The bottom edge links to the button's top, so spacing07 is the gap between them; for
        // example, 16.dp leaves 16 dp.
        constrainAs.bottom.linkTo(buttonRef.top, margin = spacing07)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
