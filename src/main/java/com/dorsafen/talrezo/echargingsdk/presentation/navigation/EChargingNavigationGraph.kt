/*
 * Registers the e-charging SDK's destinations on a NavGraphBuilder by adding two nested graphs,
 * the map graph and the active charging service graph, both driven by the same NavHostController.
 * The caller supplies map state, the deep link model, an upsell handler, a shared
 * selected-search-result state and callbacks that lead out of the SDK. Most of these go only to
 * the map graph. The active service graph receives just the controller, the link model and its own
 * close callback.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.activeservice.eChargingActiveChargingServiceGraph
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.eChargingMapGraph
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricNavigationLinkModel
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler

/**
 * selectedSearchResultCoordinates is forwarded as the same MutableState object, so the map graph
 * and the caller share one state rather than copies.
 */
internal fun NavGraphBuilder.eChargingSdkGraph(
    navController: NavHostController,
    mapState: MapState,
    navigationLink: ElectricNavigationLinkModel,
    upsellHandler: UpsellHandler,
    selectedSearchResultCoordinates: MutableState<SelectedSearchResultModel?>,
    onTimeout: () -> Unit,
    onNavigateMessageCenter: () -> Unit,
    onNavigateToContacts: () -> Unit,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcoChoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onShowRoute: () -> Unit,
    onActivationComplete: () -> Unit,
    onCloseActiveServices: () -> Unit,
) {
    eChargingMapGraph(
        navController = navController,
        mapState = mapState,
        navigationLink = navigationLink,
        upsellHandler = upsellHandler,
        selectedSearchResultCoordinates = selectedSearchResultCoordinates,
        onTimeout = onTimeout,
        onNavigateMessageCenter = onNavigateMessageCenter,
        onNavigateToContacts = onNavigateToContacts,
        onNavigateToElectricTerms = onNavigateToElectricTerms,
        onNavigateToEcoChoiceTerms = onNavigateToEcoChoiceTerms,
        onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
        onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
        onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
        onShowRoute = onShowRoute,
        onActivationComplete = onActivationComplete
    )

    // onCloseActiveServices becomes the nested graph's onClose, which every screen there calls
    // both on system back and on an explicit close.
    eChargingActiveChargingServiceGraph(
        navController = navController,
        navigationLink = navigationLink,
        onClose = onCloseActiveServices
    )
}
