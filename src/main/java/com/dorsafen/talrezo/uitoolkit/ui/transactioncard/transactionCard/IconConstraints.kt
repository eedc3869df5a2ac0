/*
 * Pins the status icon to the parent's top-start corner, the anchor from which the status label
 * and description are positioned.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.constraintlayout.compose.ConstrainScope

internal object IconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            constrainAs.parent.top
        )
        constrainAs.start.linkTo(
            constrainAs.parent.start
        )
    }
}
