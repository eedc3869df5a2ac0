/*
 * Installs a held Measurer2 as the design-info provider on a semantics receiver, overwriting that
 * property on each invocation.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.datepicker

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class MeasurerDesignInfoSetter(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
