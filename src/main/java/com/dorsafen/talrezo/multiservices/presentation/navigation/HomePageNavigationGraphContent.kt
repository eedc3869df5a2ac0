package com.dorsafen.talrezo.multiservices.presentation.navigation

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
    bottomNavigationBarHeight: Float,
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
                data = WebScreenNavData(
                    title = context.getString(
                        R.string.message_center_label
                    ),
                    endpoint = context.getString(
                        R.string.message_center_screen_endpoint
                    ),
                    openInsideApp = true,
                )
            )
        },
        onEditQuickAccessClick = {
            navController.navigate(
                route = Screen.EditQuickAccess.route, builder = { this.launchSingleTop = true })
        },
        onPayTollsClick = {
            scope.launch {
                // Toll payment from the landing page carries no preselected payment method, so
                // this origin is passed instead of a specific one.
                buildPayWebViewDto(
                    origin = CommonTollOrigin.NO_SPECIFIC_PAYMENT_METHOD,
                    navController = navController,
                )
            }
        },
        onBuySticker = {
            scope.launch {
                // Sticker and tag purchases both use the deep-link purchase payload with a Buy
                // target; only the subItem decides which product opens.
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
                // Same Buy target as the sticker flow, with Tag as the sub-item.
                navigateToScreenUsingPayload(
                    navController = navController,
                    dto = DeepLinkPurchasePayloadDto(
                        target = DeepLinkPurchasePayloadDto.Target.Buy(),
                        subItem = DeepLinkPurchasePayloadDto.Buy.Tag
                    )
                )
            }
        },
        onTollCalculatorClick = {
            webViewNavigationHandler.handle(
                data = WebScreenNavData(
                    title = context.getString(R.string.toll_calculator_title),
                    endpoint = context.getString(R.string.toll_calculator_endpoint)
                )
            )
        },
        onTrafficCamerasClick = {
            navigateToTrafficCamerasList(navController)
        },
        onTrafficAlertsClick = {
            navigateToTrafficAlertsList(navController)
        },
        onEmergencyContactsClick = {},
        onEmergencyServiceContactClick = {},
        onBuyParkingCardClick = {
            scope.launch {
                // Runs in scope.launch, so the navigation happens after the click returns and is
                // cancelled if scope is cancelled first.
                buildParkingBuyCardWebViewDto(
                    navController = navController,
                )
            }
        },
        onBuyParkingTicketClick = { first, second ->
            scope.launch {
                // first and second come from the screen callback and are forwarded unchanged, in
                // the same order.
                buildParkingBuyTicketWebViewDto(
                    navController = navController,
                    first = first,
                    second = second,
                )
            }
        },
        onAddCreditClick = { cardId ->
            scope.launch {
                // The id of the tapped card is forwarded so the credit page applies to that card
                // only.
                buildTransportCardWebViewDto(
                    navController = navController,
                    cardId = cardId,
                )
            }
        },
        onGoToVehiclesInspectionClick = { vehicleId ->
            scope.launch {
                // The tapped vehicle's id is forwarded so the inspection page opens for that
                // vehicle.
                buildVehicleInspectionWebViewDto(
                    navController = navController,
                    vehicleId = vehicleId,
                )
            }
        },
        onViewAccountClick = {
            scope.launch {
                // Like the other builders here, this runs in scope rather than in the click
                // handler itself.
                buildAccountWebViewDto(
                    navController = navController,
                )
            }
        },
        onViewInvoicesClick = {
            scope.launch {
                buildInvoicesWebViewDto(
                    navController = navController,
                )
            }
        },
        onBalanceClick = {
            webViewNavigationHandler.handle(
                data = WebScreenNavData(
                    title = context.getString(R.string.via_verde_balance),
                    endpoint = context.getString(R.string.balance_endpoint),
                    openInsideApp = true,
                )
            )
        },
        onShowAllConsumptionsClick = {
            navController.navigate(Screen.Consumption.route)
        },
        onConsumptionClick = { serviceType, coordinates ->
            val point =
                Point.fromLngLat(coordinates.longitude, coordinates.latitude)
            mapState.zoom = 18.0
            when (serviceType) {
                // Only parking and electric consumptions open a map; any other service type leaves
                // navigation unchanged, though mapState.zoom has already been set to 18.0.
                DigitalServiceType.PARKING -> {
                    // The point is built longitude first, as Point.fromLngLat expects, so the
                    // parking map centres on the consumption's location.
                    navController.navigateToParkingMap(point)
                }

                // Uses the same zoomed point as the parking branch.
                DigitalServiceType.ELECTRIC -> {
                    navController.navigateToEchargingMap(point)
                }

                else -> Unit
            }
        },
        onServiceClick = { title, endpoint, openInsideApp ->
            webViewNavigationHandler.handle(
                data = WebScreenNavData(
                    title = title,
                    endpoint = endpoint,
                    openInsideApp = openInsideApp,
                    isFullScreen = false,
                )
            )
        },
        onCooltraWebChatClick = {
            webViewNavigationHandler.handle(
                data = WebScreenNavData(
                    title = context.getString(R.string.cooltra_web_chat_title),
                    endpoint = cooltraWebChatUrl,
                    isFullScreen = false,
                    addBearerToken = true,
                )
            )
        },
        onViewLoyaltyClick = {
            scope.launch {
                // Like account and invoices, the loyalty page is opened through a builder launched
                // in scope.
                buildLoyaltyWebViewDto(
                    navController = navController,
                )
            }
        }
    )
}
