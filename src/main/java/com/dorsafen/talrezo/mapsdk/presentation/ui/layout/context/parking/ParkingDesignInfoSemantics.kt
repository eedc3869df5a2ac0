/*
 * Semantics block that sets the node's design info provider to the measurer, so whatever reads
 * that semantics property gets layout information from it.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class ParkingDesignInfoSemantics(private val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {

  override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
    semantics.designInfoProvider = measurer
  }
}
