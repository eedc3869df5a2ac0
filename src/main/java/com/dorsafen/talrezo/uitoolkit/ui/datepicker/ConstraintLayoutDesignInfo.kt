/*
 * Wraps a constraint measurer as a semantics block, so a modifier can publish it under the
 * design-info provider key.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ConstraintLayoutDesignInfo(
    private val measurer: Measurer2,
): (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            // Exposes the measurer instance itself, so readers of this property see its latest
            // measurement state.
            designInfoProvider = measurer
        }
    }
}
