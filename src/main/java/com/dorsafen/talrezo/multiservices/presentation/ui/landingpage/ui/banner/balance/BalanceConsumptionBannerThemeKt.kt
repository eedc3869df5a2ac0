package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenDarkBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvOutlinedL

val BalanceConsumptionBannerTheme.Companion.default: BalanceConsumptionBannerTheme
    /**
     * Getter is Composable because it reads TalreZoTheme colors and typography, so default is
     * only readable during composition and follows the current theme.
     */
    @Composable
    get() = BalanceConsumptionBannerTheme(
        backgroundModifier = Modifier.greenDarkBackground(),
        headerTheme = HeaderTheme.vvOutlinedL,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconColor = TalreZoTheme.colorScheme.surfaceTint,
        titleStyle = TalreZoTheme.typography.textSemiBoldS,
        textStyle = TalreZoTheme.typography.displayLarge
    )
