/*
 * Constraint block that puts an element a set spacing below the element behind certificateRef and
 * spans it across the parent's full width. Instances serve wherever a ConstrainScope lambda is
 * expected.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CertificateConstraints(
    private val certificateRef: ConstrainedLayoutReference,
    private val spacing: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(certificateRef.bottom, margin = spacing)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width from the start and end links above, not from the
            // content.
            width = Dimension.fillToConstraints
        }
    }
}
