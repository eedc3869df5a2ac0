/*
 * Keeps one composable lambda in an object so SubWalkthroughLayout can be shown with fixed
 * Portuguese labels; onFinish and onClose are empty, so finishing or closing has no effect.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.Page

public object ComposableSingletonsSubWalkthroughLayoutKt {
  // Sample sub walkthrough with no pages, used for previewing the layout.
  internal val subWalkthroughLayoutPreview:
      @Composable
      (() -> Unit) = {
        SubWalkthroughLayout(
          title = "Estacionar Automático",
          pages = listOf(),
          startButton = "Como ativar automatismos",
          continueButton = "Continuar",
          backButton = "Voltar",
          finishButton = "Continuar",
          onFinish = {
          },
          onClose = {
          },
        )
      }
}
