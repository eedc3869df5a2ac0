/*
 * Connects the service details screen's callbacks to navigation. Bottom buttons branch on the
 * quick access type: traffic lists open at once, the toll calculator goes to the web view handler,
 * and service maps open inside coroutines on the given scope through the NavController openers.
 * Purchases branch on the digital service id to each SDK's activation or onboarding, and contacts,
 * FAQs and other links all become WebScreenNavData for the web view handler.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraOnboarding
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateEchargingActivation
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.ServiceDetailsScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.serviceactivation.navigateToParkingServiceActivation
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.navigateToTrafficAlertsList
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.navigateToTrafficCamerasList
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Binds the service details screen to app navigation. Quick accesses, purchases and info links go
 * to other SDK flows or the web view handler.
 */
class ServiceDetailsComposable(private val navController: NavHostController, private val upsellHandler: UpsellHandler, private val scope: CoroutineScope, private val webViewNavigationHandler: WebViewNavigationHandler, private val context: Context) {
    /**
     * invoke reads neither the animated content scope nor the back stack entry; every value it
     * needs comes from the constructor.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Back goes through navigateUp. The contacts and web view callbacks pass the screen's
        // values to WebScreenNavData positionally, in the order received. FAQ links set
        // requiresBaseUrl to false, while the toll calculator keeps the default.
        ServiceDetailsScreen(
            onBackClick = navController::navigateUp,
            upsellHandler = upsellHandler,
            onBottomButtonClick = { bottomButtonConfiguration ->
                when (bottomButtonConfiguration.quickAccessType) {
                    // Traffic alerts and cameras navigate directly inside the click handler, with
                    // no coroutine.
                    QuickAccessTypeEntity.TRAFFIC_ALERTS ->
                        navController.navigateToTrafficAlertsList()

                    QuickAccessTypeEntity.TRAFFIC_CAMERAS ->
                        navController.navigateToTrafficCamerasList()

                    // The toll calculator title and address come from string resources, so they
                    // are resolved with the current locale on each click.
                    QuickAccessTypeEntity.TOLL_CALCULATOR -> webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title = context.getString(R.string.toll_calculator_title),
                            endpoint = context.getString(R.string.toll_calculator_endpoint)
                        )
                    )

                    // These flows start from a coroutine in the scope passed in, not from the
                    // click callback itself.
                    QuickAccessTypeEntity.E_CHARGING -> scope.launch {
                        // The Job that launch returns is not kept, so nothing here waits for the
                        // flow to open or cancels it.
                        navController.openEChargingFlow()
                    }

                    // Parking, like e-charging, resolves to its map opener, openParkingMap.
                    QuickAccessTypeEntity.PARKING -> scope.launch {
                        navController.openParkingFlow()
                    }

                    QuickAccessTypeEntity.COOLTRA -> scope.launch {
                        navController.openCooltraFlow()
                    }

                    // Quick access types without a branch here reach the empty else, so their
                    // button click does nothing.
                    QuickAccessTypeEntity.TRANSPORTS -> scope.launch {
                        navController.openTransportsFlow()
                    }

                    else -> {}
                }
            },
            onContactsClick = { title, navData ->
                webViewNavigationHandler.handle(WebScreenNavData(title, navData))
            },
            onFaqsClick = { faqsConfiguration ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = faqsConfiguration.serviceName,
                        endpoint = faqsConfiguration.faqUrl,
                        requiresBaseUrl = false
                    )
                )
            },
            onNavigateToOnboarding = { serviceId ->
                when (serviceId) {
                    // Matching is on the DigitalServiceType id. Any other service id has no
                    // branch, so the purchase click is ignored.
                    DigitalServiceType.PARKING.id -> navController.navigateToParkingServiceActivation()
                    // The ELECTRIC service id leads to e-charging activation, not to the map that
                    // the quick access button opens.
                    DigitalServiceType.ELECTRIC.id -> navController.navigateEchargingActivation()
                    // Cooltra opens its onboarding here, while the Cooltra quick access button
                    // above opens the map flow instead.
                    DigitalServiceType.COOLTRA.id -> navController.navigateToCooltraOnboarding()
                }
            },
            onNavigateToBenefits = {
                scope.launch {
                    // Upsell navigation also runs in the passed scope, the same way as the quick
                    // access flows.
                    navController.navigateUpsell()
                }
            },
            onNavigateToWebView = {title, navData, navigateInDevLink ->
                webViewNavigationHandler.handle(WebScreenNavData(title, navData, navigateInDevLink))
            }
        )
    }
}
