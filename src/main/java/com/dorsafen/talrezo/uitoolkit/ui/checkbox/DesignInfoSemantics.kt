/*
 * Semantics block that sets the measurer as the node's designInfoProvider, so anything reading
 * semantics can query its design information; it sets no other property.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class DesignInfoSemantics(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit  {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        with(scope) {
            designInfoProvider = measurer
        }
    }
}
