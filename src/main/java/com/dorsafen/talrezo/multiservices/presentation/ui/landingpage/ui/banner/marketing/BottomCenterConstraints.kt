/*
 * Constraint block that pins a composable's bottom edge to the parent's bottom and centers it
 * horizontally within the parent.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.constraintlayout.compose.ConstrainScope

private object BottomCenterConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
