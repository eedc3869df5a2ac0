/*
 * Builds the content lambda for the landing page destination, which renders LandingPageScreen and
 * connects each of its callbacks to a navigation action. Each callback takes one of three paths:
 * some build a WebScreenNavData from string resources or passed values and hand it to
 * webViewNavigationHandler, some call navController directly, and others launch a coroutine on the
 * given scope to run a suspend navigation helper. Every callback captures the same context,
 * navController, scope and mapState. They are used only when the user triggers a callback, not
 * when the lambda is created. The returned lambda ignores its NavBackStackEntry argument.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateToEchargingMap
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.LandingPageScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingMap
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.navigateToTrafficAlertsList
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.navigateToTrafficCamerasList
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable content of the landing page destination.
 */
internal fun homePageNavigationGraphContent(
    bottomNavigationBarHeight: Dp,
    webViewNavigationHandler: WebViewNavigationHandler,
    context: Context,
    navController: NavHostController,
    scope: CoroutineScope,
    mapState: MapState,
    cooltraWebChatUrl: String,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LandingPageScreen(
        bottomNavigationBarHeight = bottomNavigationBarHeight,
        onMessageCenterClick = {
            webViewNavigationHandler.handle(
                navData = WebScreenNavData(
                    title = context.getString(
                        R.string.message_center_label
                    ),
                    endpoint = context.getString(
                        R.string.message_center_screen_endpoint
                    ),
                    isAuth = true,
                )
            )
        },
        onQuickAccessAddMoreClick = {
            navController.navigate(
                route = Screen.EditQuickAccess.route, builder = { this.launchSingleTop = true })
        },
        onNavigateTollCalculatorMap = {
            webViewNavigationHandler.handle(
                navData = WebScreenNavData(
                    title = context.getString(R.string.toll_calculator_title),
                    endpoint = context.getString(R.string.toll_calculator_endpoint)
                )
            )
        },
        onNavigateToTrafficCameras = {
            navController.navigateToTrafficCamerasList()
        },
        onNavigateToTrafficAlerts = {
            navController.navigateToTrafficAlertsList()
        },
        // The app has no driving or friendly-statement destination, so these shortcuts do nothing.
        onNavigateToDriving = {},
        onNavigateToFriendlyStatement = {},
        onNavigateToParking = {
            scope.launch { navigateToParkingMap(navController) }
        },
        onNavigateToEChargingMap = {
            scope.launch { navigateToEchargingMap(navController) }
        },
        onNavigateToCooltraMap = {
            scope.launch { navigateToCooltraMap(navController) }
        },
        onNavigateToTransports = {
            scope.launch { TransportsSdkNavigation(navController)() }
        },
        onNavigateToActiveService = { activityStepId, profileId ->
            scope.launch { ActiveServicesNavigation(activityStepId, profileId, navController)() }
        },
        onNavigateToExtendSession = { sessionId ->
            scope.launch { ParkingMapExtendNavigation(navController, sessionId)() }
        },
        onNavigateToTerminateSession = { sessionId ->
            scope.launch { ParkingMapTerminateNavigation(navController, sessionId)() }
        },
        onNavigateToTerminateTrip = {
            scope.launch { CooltraMapNavigation(navController)() }
        },
        onNavigateToAccount = {
            scope.launch { navigateToAccount(navController) }
        },
        onNavigateToBalance = {
            webViewNavigationHandler.handle(
                navData = WebScreenNavData(
                    title = context.getString(R.string.via_verde_balance),
                    endpoint = context.getString(R.string.balance_endpoint),
                    isAuth = true,
                )
            )
        },
        onNavigateToConsumption = {
            navController.navigate(Screen.Consumption.route)
        },
        onNavigateToMap = { serviceType, coordinates ->
            val point =
                Point.fromLngLat(coordinates.longitude, coordinates.latitude)
            mapState.zoom = 18.0
            when (serviceType) {
                // mapState.zoom is set to 18.0 for every serviceType, including types that reach
                // the else branch and do not navigate. The point is built longitude first, because
                // Point.fromLngLat takes longitude then latitude. For example, latitude 38.7 and
                // longitude -9.1 become a Point with longitude -9.1 and latitude 38.7.
                DigitalServiceType.PARKING -> {
                    // This navigateToParkingMap is called on navController with a point, and it
                    // runs directly on the calling thread. The onNavigateToParking callback above
                    // instead calls a navigateToParkingMap that takes navController as an argument
                    // inside scope.launch.
                    navController.navigateToParkingMap(point)
                }

                // Only PARKING and ELECTRIC lead to a map here. Any other DigitalServiceType
                // changes the zoom and stays on the landing page.
                DigitalServiceType.ELECTRIC -> {
                    // This call takes the point and runs outside a coroutine, unlike the call made
                    // from onNavigateToEChargingMap, which has no point and runs in scope.launch.
                    navController.navigateToEchargingMap(point)
                }

                else -> Unit
            }
        },
        onNavigateToWebView = { title, endpoint, openInsideApp ->
            webViewNavigationHandler.handle(
                navData = WebScreenNavData(
                    title = title,
                    endpoint = endpoint,
                    isAuth = openInsideApp,
                    requiresBaseUrl = false,
                )
            )
        },
        onNavigateToCooltraWebChat = {
            webViewNavigationHandler.handle(
                navData = WebScreenNavData(
                    title = context.getString(R.string.cooltra_web_chat_title),
                    endpoint = cooltraWebChatUrl,
                    requiresBaseUrl = false,
                    isAuth = true,
                )
            )
        },
        onNavigateToBenefits = {
            scope.launch { navigateToBenefits(navController) }
        },
        onPayTollsClick = {
            scope.launch {
                // This runs inside scope.launch, and any value returned by buildPayWebViewDto is
                // dropped because the coroutine result is not used. If the scope is already
                // cancelled when the toll payment is tapped, the coroutine is cancelled before its
                // body runs, so no navigation happens.
                buildPayWebViewDto(
                    origin = CommonTollOrigin.NO_SPECIFIC_PAYMENT_METHOD,
                    navController = navController,
                )
            }
        },
        onBuySticker = {
            scope.launch {
                // The sticker purchase and the tag purchase below build the same
                // DeepLinkPurchasePayloadDto shape: a Buy target plus a subItem. Only the subItem
                // differs, Sticker here and Tag there.
                navigateToScreenUsingPayload(
                    navController = navController,
                    dto = DeepLinkPurchasePayloadDto(
                        target = DeepLinkPurchasePayloadDto.Target.Buy(),
                        subItem = DeepLinkPurchasePayloadDto.Buy.Sticker
                    )
                )
            }
        },
        onBuyTagsClick = {
            scope.launch {
                // Same Buy target as the sticker case, with subItem Tag.
                navigateToScreenUsingPayload(
                    navController = navController,
                    dto = DeepLinkPurchasePayloadDto(
                        target = DeepLinkPurchasePayloadDto.Target.Buy(),
                        subItem = DeepLinkPurchasePayloadDto.Buy.Tag
                    )
                )
            }
        },
        onBuyParkingCardClick = {
            scope.launch {
                // The parking card purchase needs nothing from the screen beyond navController, so
                // the callback takes no arguments.
                buildParkingBuyCardWebViewDto(
                    navController = navController,
                )
            }
        },
        onBuyParkingTicketClick = { first, second ->
            scope.launch {
                // The two values from the screen callback are passed through by name, first to
                // first and second to second. Swapping them at the call site would change which
                // value the helper receives.
                buildParkingBuyTicketWebViewDto(
                    navController = navController,
                    first = first,
                    second = second,
                )
            }
        },
        onAddCreditClick = { cardId ->
            scope.launch {
                // The cardId comes straight from the screen callback and is forwarded unchanged,
                // so the card the user picked decides which top-up target is built.
                buildTransportCardWebViewDto(
                    navController = navController,
                    cardId = cardId,
                )
            }
        },
        onGoToVehiclesInspectionClick = { vehicleId ->
            scope.launch {
                // The vehicleId supplied by the screen is forwarded unchanged to the inspection
                // helper.
                buildVehicleInspectionWebViewDto(
                    navController = navController,
                    vehicleId = vehicleId,
                )
            }
        },
        onViewAccountClick = {
            scope.launch {
                // Account viewing goes through a suspend helper on the shared scope. The
                // onNavigateToAccount callback above reaches the account by a separate helper,
                // navigateToAccount.
                buildAccountWebViewDto(
                    navController = navController,
                )
            }
        },
        onViewInvoicesClick = {
            scope.launch {
                // The invoices helper takes only navController, so every call leads to the same
                // invoices destination.
                buildInvoicesWebViewDto(
                    navController = navController,
                )
            }
        },
        onViewLoyaltyClick = {
            scope.launch {
                // The last callback follows the same pattern as the account and invoices
                // callbacks: one suspend helper launched on the shared scope with navController
                // only.
                buildLoyaltyWebViewDto(
                    navController = navController,
                )
            }
        }
    )
}
