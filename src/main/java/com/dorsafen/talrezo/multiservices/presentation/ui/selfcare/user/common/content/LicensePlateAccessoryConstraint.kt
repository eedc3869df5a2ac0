/*
 * Centers the remove icon vertically on the plate text by linking its top and bottom to that row,
 * and pins its end to the parent's end.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LicensePlateAccessoryConstraint(
    private val licensePlateRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(licensePlateRef.top)
        scope.bottom.linkTo(licensePlateRef.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
