package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.Page
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.WalkthroughButtonConfiguration

/**
 * Preview sample with six pages mixing ImagePainterPage and ImageVectorPage. Only the first page
 * carries a WalkthroughButtonConfiguration, with the filledS button theme and a no-op action, so
 * both page shapes appear. Illustrations are read from TalreZoTheme inside the composable lambda.
 * fillMaxSize plus systemBarsPadding fills the screen while keeping content clear of the status
 * and navigation bars. All callbacks are empty.
 */
public object ComposableSingletonsWalkthroughLayoutKt {
  // Sample parking walkthrough, used for previewing the layout.
  internal val walkthroughLayoutPreview:
      @Composable
      (() -> Unit) = {
        WalkthroughLayout(
          modifier = Modifier.fillMaxSize().systemBarsPadding(),
          onSkip = {
          },
          onComplete = {
          },
          pages = listOf<Page>(ImagePainterPage(painter = TalreZoTheme.illustrations.parking.timerSelection, title = "Estacione automaticamente", text = "Ative os automatismos e poupe tempo na hora de estacionar. Automatize as ações de iniciar e terminar o estacionamento ou receba sugestões em tempo real.", action = WalkthroughButtonConfiguration(text = "Conhecer os automatismos", onClickAction = {
          }, buttonTheme = ButtonTheme.filledS)), ImageVectorPage(imageVector = TalreZoTheme.illustrations.parking.automations, title = "Inicie estacionamentos via telemóvel ou via Apple CarPlay e Android Auto."), ImagePainterPage(painter = TalreZoTheme.illustrations.parking.vehiclesPlates, title = "Estacione vários veículos ao mesmo tempo em poucos segundos."), ImagePainterPage(painter = TalreZoTheme.illustrations.parking.configuration, title = "Prolongue ou termine antecipadamente o estacionamento."), ImagePainterPage(painter = TalreZoTheme.illustrations.multiservices.notificationPermission, title = "Receba notificações em tempo real antes do estacionamento terminar."), ImagePainterPage(painter = TalreZoTheme.illustrations.parking.location, title = "Não se lembra onde deixou o seu veículo? Mostramos o caminho para lá chegar.")),
          buttonSkipText = "Skip",
          buttonCompleteText = "Complete",
          buttonNextText = "Next",
        )
      }
}
