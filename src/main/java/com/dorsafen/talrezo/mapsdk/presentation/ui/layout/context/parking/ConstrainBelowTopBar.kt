/*
 * Supplies a ConstrainScope block that sets the search bar directly under the top bar with no top
 * margin, insets both sides by defaultPadding and stretches it between them.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowTopBar(
    private val topBarRef: ConstrainedLayoutReference,
    private val defaultPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(searchBar: ConstrainScope) {
        with(searchBar) {
            top.linkTo(topBarRef.bottom)
            start.linkTo(parent.start, margin = defaultPadding)
            end.linkTo(parent.end, margin = defaultPadding)
            // Without this the width would wrap its content, and the start and end links would
            // only center it.
            width = Dimension.fillToConstraints
        }
    }
}
