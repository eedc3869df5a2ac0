package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.prevention

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.preventionFilledL

val PreventionBannerTheme.Companion.default @Composable get() = PreventionBannerTheme(
    HeaderTheme.preventionFilledL,
    TalreZoTheme.typography.textRegularS
)
