/*
 * Shows the voucher screen: a full-size surface holding a scaffold with a back top bar and an
 * empty state that invites the user to receive promotional vouchers. onCloseScreen is passed from
 * VoucherScreen into BalancesContent, and BalancesContent gives it to the top bar's navigation
 * icon. The only outside input is an extra bottom padding that callers can set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as CoreR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.short
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * rechargeScreenBottomPadding defaults to 0dp, so callers that pass nothing get padding only from
 * the system bars.
 */
@Composable
fun VoucherScreen(
    modifier: Modifier = Modifier,
    rechargeScreenBottomPadding: Dp = 0.dp,
    onCloseScreen: () -> Unit,
) {
    // The bottom padding is applied before systemBarsPadding, so the two add up. For example, 16dp
    // of padding plus a 24dp navigation bar inset leaves 40dp below the content.
    Surface(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = rechargeScreenBottomPadding)
            .systemBarsPadding(),
        content = { BalancesContent(onCloseScreen) }
    )
}

/**
 * Lays out the top bar and the empty-state body inside a Scaffold. The Scaffold's content padding
 * is used to place the body below the bar.
 */
@Composable
internal fun BalancesContent(
    onCloseScreen: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.vouchers_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onCloseScreen,
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        }
    ) {
        val context = LocalContext.current
        // The lambda is remembered with no keys, so the same instance is passed to the button on
        // every recomposition.
        val onButtonPressed = remember {
            {
            }
        }
        // The illustration has a null contentDescription, so accessibility services skip it. The
        // top padding is the scaffold's top inset plus spacingLevel09, which clears the top bar
        // and leaves an extra gap. The bottom padding is only the scaffold's bottom inset.
        EmptyState(
            illustration = {
                Image(
                    imageVector = ImageVector.vectorResource(CoreR.drawable.illustration_voucher),
                    contentDescription = null
                )
            },
            title = stringResource(R.string.receive_promotional_vouchers_title),
            message = stringResource(R.string.receive_promotional_vouchers_message),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(R.string.modality_subscribe_modality_button_label),
                onClick = onButtonPressed
            ),
            theme = EmptyStateTheme.short,
            modifier = Modifier.padding(
                top = it.calculateTopPadding() + TalreZoTheme.spacingDimensions.spacingLevel09,
                bottom = it.calculateBottomPadding()
            )
        )
    }
}
