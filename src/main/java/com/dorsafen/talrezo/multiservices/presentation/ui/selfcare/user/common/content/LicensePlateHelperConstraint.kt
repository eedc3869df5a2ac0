/*
 * Puts the helper text in the gap between the plate text's end and the accessory's start, aligned
 * vertically with the plate text.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LicensePlateHelperConstraint(
    private val licensePlateRef: ConstrainedLayoutReference,
    private val accessoryRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(licensePlateRef.end)
        scope.top.linkTo(licensePlateRef.top)

        scope.end.linkTo(accessoryRef.start)
        scope.bottom.linkTo(licensePlateRef.bottom)

        // fillToConstraints makes the width span the whole gap, so long helper text wraps instead
        // of overlapping the icon.
        scope.width = Dimension.fillToConstraints
    }
}
