/*
 * Holds composable lambdas for the split bill usage details screen: a preview surface that wraps
 * sample screen content, and a loader meant to run inside a Box.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Composable lambdas used by the split bill usage details screen and its preview.
internal object ComposableSingletonsModalitySplitBillUsageDetailsScreenKt {
  /**
   * previewContent is read only when this lambda runs, so its being declared below does not leave
   * it uninitialized here.
   */
  val previewSurface: @Composable () -> Unit = {
      Surface(content = previewContent)
  }

  /**
   * Fills the screen content with fixed positional arguments: one sample rule whose two schedules
   * are NoDate, then null and five no-op callbacks.
   */
  val previewContent: @Composable () -> Unit = {
         ModalitySplitBillUsageDetailsScreenContent(
           Modifier,
           true,
           listOf(
              ServicesRules(
                "Via Verde Estacionar",
                381,
                null,
                RulesSchedule.NoDate,
                RulesSchedule.NoDate,
              )
            ),
           null,
           {},
           {},
           {},
           {},
           {},
         )
    }

  val loaderLayerContent: @Composable BoxScope.() -> Unit = {
         Loader(LoaderSize.SIZE_64)
    }
}
