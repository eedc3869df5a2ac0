/*
 * Constrains the plate text to the parent's top-start corner. Its end links to the helper's start
 * for special-format plates and to the accessory's start for all others.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate

internal class LicensePlateTextConstraint(
    private val licensePlate: LicensePlate,
    private val helperRef: ConstrainedLayoutReference,
    private val accessoryRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(
            anchor = if (licensePlate.isSpecialFormat) {
                helperRef
            } else {
                accessoryRef
            }
                .start
        )

        // Only plates that are not special stretch to fill up to the icon; special formats keep
        // the default width rather than filling up to the helper.
        if (!licensePlate.isSpecialFormat) {
            scope.width = Dimension.fillToConstraints
        }
    }
}
