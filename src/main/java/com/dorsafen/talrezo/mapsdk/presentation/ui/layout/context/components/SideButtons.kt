/*
 * Stacks caller-supplied buttons in a column pinned to the bottom-end corner of the enclosing
 * ConstraintLayout, inset by theme dimensions.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun ConstraintLayoutScope.SideButtons(
    modifier: Modifier,
    reference: ConstrainedLayoutReference,
    content: @Composable ColumnScope.() -> Unit,
) {
    val padding = TalreZoTheme.paddingDimensions.default
    val spacing = TalreZoTheme.spacingDimensions.spacingLevel09

    val positionModifier = modifier
        .constrainAs(reference) {
            end.linkTo(anchor = parent.end, margin = padding)
            bottom.linkTo(anchor = parent.bottom, margin = spacing)
        }

    // Children are separated by spacingLevel05 and aligned to the start of the column, whose width
    // follows its widest child.
    Column(
        modifier = positionModifier,
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05),
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
