/*
 * Shows a full-screen `Scaffold` with a back-style top bar titled with the Cooltra
 * terms-and-conditions string resource. The top bar sits on the green light background. Tapping
 * its navigation icon calls `onBackClick`, leaving the caller to pop the screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.web.pdf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

@Composable
fun CooltraTermsScreen(
    bottomPadding: Dp = 0.dp,
    onBackClick: () -> Unit
) {
    // Bottom padding is applied to the whole scaffold, so both the top bar and the body end above
    // the caller's inset. The default of 0 dp keeps it flush with the bottom.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.cooltra_terms_and_conditions_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) {

    }
}
