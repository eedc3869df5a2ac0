/*
 * Constraint block that puts the subtitle a spacing below the title reference and spans it across
 * the whole parent width. It is applied as a ConstrainScope lambda.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubtitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val spacing: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleRef.bottom, margin = spacing)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width fills the space between the parent's start and end edges instead of
            // wrapping the text.
            width = Dimension.fillToConstraints
        }
    }
}
