/*
 * Constraint block that pins a composable's top edge to the parent's top and centers it
 * horizontally within the parent.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.constraintlayout.compose.ConstrainScope

private object TopCenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
