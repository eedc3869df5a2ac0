/*
 * Opens signed-in portal pages in the web screen for landing page shortcuts and purchase payloads.
 * Each helper picks an endpoint string resource and hands it, with any values it gets, to
 * openPortalPage, which formats the resource and navigates with a null title.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.annotation.StringRes
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.navigation.composable.navigateToWebScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData

/**
 * Where a toll payment starts from; the landing page's shortcut has no preselected payment method.
 */
enum class CommonTollOrigin {
    NO_SPECIFIC_PAYMENT_METHOD
}

/**
 * A purchase opened from a shortcut or a deep link: the target says what to do, the sub-item which
 * product.
 */
data class DeepLinkPurchasePayloadDto(
    val target: Target,
    val subItem: Buy
) {
    sealed class Target {
        /**
         * Buy holds no state; the when below matches it by type, not by instance.
         */
        class Buy : Target()
    }

    /**
     * endpoint holds a string resource id, which is resolved only when the page is opened.
     */
    enum class Buy(@StringRes val endpoint: Int) {
        Sticker(R.string.buy_sticker_endpoint),
        Tag(R.string.buy_tag_endpoint)
    }
}

/**
 * Target has a single subclass, so every payload opens the portal page of its sub-item, e.g. Tag
 * opens buy_tag_endpoint.
 */
internal fun navigateToScreenUsingPayload(navController: NavHostController, dto: DeepLinkPurchasePayloadDto) =
    when (dto.target) {
        is DeepLinkPurchasePayloadDto.Target.Buy -> navController.openPortalPage(dto.subItem.endpoint)
    }

/**
 * The origin's name is lowercased into the endpoint's format argument, e.g.
 * NO_SPECIFIC_PAYMENT_METHOD gives no_specific_payment_method.
 */
internal fun buildPayWebViewDto(origin: CommonTollOrigin, navController: NavHostController) =
    navController.openPortalPage(R.string.pay_tolls_endpoint, origin.name.lowercase())

internal fun buildParkingBuyCardWebViewDto(navController: NavHostController) =
    navController.openPortalPage(R.string.parking_card_endpoint)

/**
 * first and second fill the endpoint's format arguments in that order.
 */
internal fun buildParkingBuyTicketWebViewDto(navController: NavHostController, first: String, second: String) =
    navController.openPortalPage(R.string.parking_ticket_endpoint, first, second)

internal fun buildTransportCardWebViewDto(navController: NavHostController, cardId: String) =
    navController.openPortalPage(R.string.transport_card_endpoint, cardId)

internal fun buildVehicleInspectionWebViewDto(navController: NavHostController, vehicleId: String) =
    navController.openPortalPage(R.string.vehicle_inspection_endpoint, vehicleId)

internal fun buildAccountWebViewDto(navController: NavHostController) =
    navController.openPortalPage(R.string.account_endpoint)

internal fun buildInvoicesWebViewDto(navController: NavHostController) =
    navController.openPortalPage(R.string.invoices_endpoint)

internal fun buildLoyaltyWebViewDto(navController: NavHostController) =
    navController.openPortalPage(R.string.loyalty_endpoint)

/**
 * Opens the signed-in portal page whose endpoint the resource names, filled with the given values.
 */
private fun NavHostController.openPortalPage(@StringRes endpoint: Int, vararg values: String) =
    navigateToWebScreen(
        WebScreenNavData(
            title = null,
            endpoint = context.getString(endpoint, *values),
            isAuth = true
        )
    )
