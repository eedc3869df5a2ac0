/*
 * Hosts the split bill usage details screen, where four of its callbacks open web pages through
 * the web-view handler and close navigates up. Contacts uses a label and endpoint supplied to the
 * constructor, while the other three share one endpoint string resource and differ only in the
 * title shown. Each callback is remembered with the values it captures as keys.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.ModalitySplitBillUsageDetailsScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class SplitBillUsageDetailsRoute(
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val contactsLabel: String,
    private val contactsEndpoint: String,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // These strings are read with stringResource during composition, so they follow
        // configuration changes such as locale; because they are also remember keys, a changed
        // string yields a new lambda rather than one holding the old text.
        val title = stringResource(R.string.split_bill_title)
        val endpoint = stringResource(R.string.split_billing_endpoint)
        val activateTitle = stringResource(R.string.split_bill_alert_activate_button_label)
        val manageAdditive = stringResource(R.string.split_bill_manage_additive_label)

        // Activate and manage open the same endpoint as onNavigateToSplitBilling; only the title
        // given to WebScreenNavData differs, for example the activate button label versus the
        // manage additive label.
        ModalitySplitBillUsageDetailsScreen(
            onContactsClick = remember(webViewNavigationHandler, contactsLabel, contactsEndpoint) {
                { webViewNavigationHandler.handle(WebScreenNavData(contactsLabel, contactsEndpoint)) }
            },
            onNavigateToSplitBilling = remember(webViewNavigationHandler, title, endpoint) {
                { webViewNavigationHandler.handle(WebScreenNavData(title, endpoint)) }
            },
            onNavigateToActivateAdditive = remember(webViewNavigationHandler, activateTitle, endpoint) {
                { webViewNavigationHandler.handle(WebScreenNavData(activateTitle, endpoint)) }
            },
            onNavigateToManageAdditive = remember(webViewNavigationHandler, manageAdditive, endpoint) {
                {
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            manageAdditive,
                            endpoint
                        )
                    )
                }
            },
            onClose = remember(navController) {
                NavigateUpFromSplitBill(navController)
            }
        )
    }
}
