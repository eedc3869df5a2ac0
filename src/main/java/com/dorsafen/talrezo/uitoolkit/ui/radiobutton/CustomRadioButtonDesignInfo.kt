/*
 * Hands the constraint measurer to design tooling through semantics; invoke is meant to run inside
 * a semantics block. The file-level suppression lets this file reach declarations that would
 * otherwise not be visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class CustomRadioButtonDesignInfo(
    private val measurer: Measurer2,
) {
    operator fun invoke(
        semanticPropertyReceiver: SemanticsPropertyReceiver
    ) {
        // Exposes the measurer's layout information to design tooling
        semanticPropertyReceiver.designInfoProvider = measurer
    }
}
