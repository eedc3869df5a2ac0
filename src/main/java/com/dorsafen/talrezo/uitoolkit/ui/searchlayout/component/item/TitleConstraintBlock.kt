/*
 * Places a composable at the parent's start edge, vertically spanning from the title's top to the
 * bottom of the description when present, or of the title.
 */
package com.dorsafen.talrezo.uitoolkit.ui.searchlayout.component.item

import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("FunctionNaming")
internal class TitleConstraintBlock(
    private val titleRef: ConstrainedLayoutReference,
    private val description: AnnotatedString?,
    private val descriptionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(titleRef.top)
            // The descriptionRef is only used when description is non-null; with null, top and
            // bottom both come from titleRef, centring against the title alone.
            bottom.linkTo((description?.let { descriptionRef } ?: titleRef).bottom)
            start.linkTo(parent.start)
        }
    }
}
