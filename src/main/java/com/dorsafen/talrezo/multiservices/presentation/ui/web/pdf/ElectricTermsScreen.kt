/*
 * Shows a full-screen `Scaffold` whose top bar is titled with the electric tariff terms string
 * resource and uses the back theme over the green light background. The navigation icon forwards
 * taps to `onBackClick`, and the caller decides how to leave the screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web.pdf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

@Composable
fun ElectricTermsScreen(
    bottomPadding: Dp = 0.dp,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // The caller's `bottomPadding` shrinks the scaffold as a whole, so the top bar and body both
    // stay above that inset. The default of 0 dp adds no space.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.user_electric_config_tariff_terms_label),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick,
                actions = {
                }
            )
        }
    ) {

    }
}
