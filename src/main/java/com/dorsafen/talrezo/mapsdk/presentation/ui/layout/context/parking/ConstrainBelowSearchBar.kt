/*
 * Supplies a ConstrainScope block for a ConstraintLayout constrain call. It places an element a
 * spacing04 gap under the search bar reference and insets it from both parent edges by
 * defaultPadding.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowSearchBar(
    private val searchRef: ConstrainedLayoutReference,
    private val spacing04: Dp,
    private val defaultPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(searchRef.bottom, margin = spacing04)
            start.linkTo(parent.start, margin = defaultPadding)
            end.linkTo(parent.end, margin = defaultPadding)
        }
    }
}
