/*
 * Sets the Measurer2 as the designInfoProvider semantics property of the node this action is
 * applied to. Design info for that node is then read from this measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Registers the [Measurer2] as the design info provider of the layout's semantics.
 */
internal class SemanticsDesignInfoAction(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
