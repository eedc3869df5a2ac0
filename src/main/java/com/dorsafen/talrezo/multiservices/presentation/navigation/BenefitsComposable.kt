/*
 * Renders the benefits screen as a navigation destination and turns each of its three navigation
 * callbacks into a web view request for the shared handler. Balance and vouchers take both title
 * and endpoint from string resources and enable DOM storage. Benefit details keep a resource title
 * but use the URL the screen supplies.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.benefits.BenefitsScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * The context only resolves string resources for titles and endpoints. The bar height becomes the
 * screen's bottom padding so content can clear the navigation bar.
 */
class BenefitsComposable(private val bottomNavigationBarHeight: Dp, private val webViewNavigationHandler: WebViewNavigationHandler, private val context: Context) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each lambda reads its strings when it runs, not when the screen is composed. Setting
        // requiresBaseUrl to false for benefit details marks the received URL as already complete,
        // unlike the two resource endpoints.
        BenefitsScreen(
            bottomPadding = bottomNavigationBarHeight,
            onNavigateToBalance = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.via_verde_balance),
                        endpoint = context.getString(R.string.balance_endpoint),
                        domStorageEnabled = true
                    )
                )
            },
            onNavigateToVouchers = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.vouchers_label),
                        endpoint = context.getString(R.string.vouchers_endpoint),
                        domStorageEnabled = true
                    )
                )
            },
            onNavigateToBenefitDetails = { benefitDetailsUrl ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.via_verde_benefits),
                        endpoint = benefitDetailsUrl,
                        requiresBaseUrl = false
                    )
                )
            }
        )
    }
}
