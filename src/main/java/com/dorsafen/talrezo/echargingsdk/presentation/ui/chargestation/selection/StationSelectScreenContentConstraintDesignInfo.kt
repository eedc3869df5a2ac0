/*
 * Exposes a ConstraintLayout measurer to tooling by storing it as the design info provider in a
 * node's semantics, as a function object that can stand in for a semantics block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the measurer as design info provider in the semantics.
 */
internal class StationSelectScreenContentConstraintDesignInfo(
  private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}
