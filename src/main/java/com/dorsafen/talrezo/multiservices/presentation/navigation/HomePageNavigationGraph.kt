package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.cooltraGraph
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.eChargingSdkGraph
import com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.mapSdkGraph
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.rememberMapState
import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.handler.error.ErrorHandlerImpl
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellHandlerImpl
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.parkingSDKGraph
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.trafficGraph
import com.dorsafen.talrezo.transportssdk.presentation.navigation.transportsSdkGraph
import com.dorsafen.talrezo.uitoolkit.ui.error.ErrorHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import com.dorsafen.talrezo.multiservices.presentation.navigation.account.settingsComposable
import com.dorsafen.talrezo.multiservices.presentation.navigation.extract.extractsGraph
import com.dorsafen.talrezo.multiservices.presentation.navigation.movement.movementsGraph
import com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess.EditQuickAccessScreen
import com.mapbox.geojson.Point

/**
 * These query keys are shared by the SOS route template and navigateToSOSScreen. Renaming one of
 * them changes both sides together.
 */
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
const val BENEFIT_NAME_ARGUMENT = "benefitName"
const val PERMISSION = "permissionToRequest"
const val INACTIVE_LOCATION_PERMISSION = "inactiveLocationPermission"


@Composable
fun HomePageNavigationGraph(
    navController: NavHostController,
    navigationLinks: NavigationLinksModel,
    permissionToRequest: String?,
    contentPadding: Dp = 0.dp,
    cooltraProximity: CooltraProximityResourcesEntity,
    cooltraWebChatUrl: String,
    isPermissionsRequired: Boolean,
    webViewNavigationHandler: WebViewNavigationHandler,
    onLogoutAction: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both handlers route their web screens through the same webViewNavigationHandler. The error
    // handler can also navigate with navController.
    val upsellHandler: UpsellHandler = UpsellHandlerImpl(webViewNavigationHandler)
    val errorHandler: ErrorHandler = ErrorHandlerImpl(navController, webViewNavigationHandler)

    // One map state is handed to the map, toll calculator, landing page, charging, parking,
    // traffic and Cooltra graphs. A camera change made in one of them is therefore seen by the
    // others. It starts at zoom 6 on these coordinates.
    val mapState = rememberMapState(
        zoom = 6.0,
        latitude = 39.676944,
        longitude = -8.1425
    )
    // This holds the last known device position, or null until one is reported. Only mapSdkGraph
    // writes it, through myCoordinatesChanged. The map, charging and parking graphs read it.
    val myCoordinatesState = rememberSaveable {
        mutableStateOf<Point?>(null)
    }

    // These texts are read once during composition so the callbacks below can use them directly.
    // Other callbacks resolve their strings through context only when they run.
    val contactsButtonText = stringResource(R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(R.string.contacts_endpoint)
    val transportsTitle = stringResource(R.string.transports)
    val transportsEndpoint = stringResource(R.string.transports_endpoint)

    val cooltraLocationData = cooltraProximity

    // The start destination is picked from isPermissionsRequired. Permissions is shown first when
    // it is true, and WalkthroughProfiles otherwise.
    androidx.navigation.compose.NavHost(
        navController = navController,
        route = Graph.HomePageGraph.route,
        startDestination = if (isPermissionsRequired) {
            Screen.Permissions.route
        } else {
            Screen.WalkthroughProfiles.route
        },
    ) {
        composable(
            route = Screen.Permissions.route
        ) {
            permissionsScreen(
                navController = navController,
                permissionToRequest = permissionToRequest
            )
        }

        composable(
            route = Screen.WalkthroughProfiles.route
        ) {
            walkthroughProfilesScreen(navController = navController)
        }

        composable(
            route = Screen.Map.route
        ) {
            mapScreen(
                mapState = mapState,
                contentPadding = contentPadding,
                myCoordinatesState = myCoordinatesState,
                scope = scope,
                navController = navController,
                context = context,
                webViewNavigationHandler = webViewNavigationHandler
            )
        }

        // Both coordinates are optional, nullable strings with a null default. This lets the bare
        // Screen.SOS.route from navigateToSOSScreen match this same destination with no query
        // part. The placeholder names must match the LONGITUDE and LATITUDE constants used when
        // the link is built.
        composable(
            route = "${Screen.SOS.route}?$LONGITUDE={myCoordinatesLongitude}&$LATITUDE={myCoordinatesLatitude}",
            arguments = listOf(
                navArgument("myCoordinatesLongitude") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("myCoordinatesLatitude") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        ) {
            sosScreen(navController = navController)
        }

        // GenericError is registered twice, under two different routes. This one needs the retry
        // flag, because a BoolType argument without a default must be supplied. The plain route
        // below is the one parking's onLogin opens.
        composable(
            route = Screen.GenericError.routePath,
            arguments = listOf(
                navArgument("retry") {
                    type = NavType.BoolType
                }
            )
        ) {
            genericErrorScreen(
                context = context,
                navController = navController,
                webViewNavigationHandler = webViewNavigationHandler
            )
        }

        composable(
            route = Screen.TollCalculatorMap.route
        ) {
            tollCalculatorMapScreen(
                mapState = mapState,
                navController = navController
            )
        }

        composable(
            route = Screen.Consumption.route
        ) {
            consumptionScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        movementsGraph(
            rootNavController = navController,
            webViewNavigationHandler = webViewNavigationHandler,
            contentPadding = contentPadding,
            errorHandler = errorHandler
        )

        // The identifier is a path segment typed as Long, so a non-numeric segment does not match
        // this route.
        composable(
            route = "${Screen.MovementDetail.route}/{selectedMovementIdentifier}",
            arguments = listOf(
                navArgument("selectedMovementIdentifier") {
                    type = NavType.LongType
                }
            )
        ) {
            movementDetailScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                navController = navController
            )
        }

        extractsGraph(
            rootNavController = navController,
            contentPadding = contentPadding,
            errorHandler = webViewNavigationHandler
        )

        // The benefit name may be absent. This destination can also be opened from outside through
        // the benefits deep link pattern held in navigationLinks.
        composable(
            route = Screen.LandingPage.routePath,
            arguments = listOf(
                navArgument(BENEFIT_NAME_ARGUMENT) {
                    nullable = true
                    type = NavType.StringType
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = navigationLinks.benefits.base
                }
            )
        ) {
            landingPageScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                navController = navController,
                scope = scope,
                mapState = mapState,
                cooltraWebChatLink = cooltraWebChatUrl
            )
        }

        composable(
            route = Screen.LocationConsent.route
        ) {
            locationConsentScreen(navController = navController)
        }

        composable(
            route = Screen.ContractConsent.route
        ) {
            contractConsentScreen(navController = navController)
        }

        // quickAccess has no default, so ServiceDetails is reachable only with a query value that
        // parses as Int.
        composable(
            route = "${Screen.ServiceDetails.route}?quickAccess={quickAccess}",
            arguments = listOf(
                navArgument("quickAccess") {
                    type = NavType.IntType
                }
            )
        ) {
            serviceDetailsScreen(
                navController = navController,
                upsellHandler = upsellHandler,
                scope = scope,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context
            )
        }

        composable(
            route = Screen.Benefits.route
        ) {
            benefitsScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context
            )
        }

        composable(
            route = Screen.Balances.route
        ) {
            balancesScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        composable(
            route = Screen.Vouchers.route
        ) {
            vouchersScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        composable(
            route = Screen.Account.route
        ) {
            accountScreen(
                contentPadding = contentPadding,
                navController = navController,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                onLogout = onLogoutAction
            )
        }

        composable(
            route = Screen.Profiles.route
        ) {
            profilesScreen(
                navController = navController,
                contentPadding = contentPadding
            )
        }

        // digital_services_default is a BoolType argument with no default, so the DigitalServices
        // route path must always supply it.
        composable(
            route = Screen.DigitalServices.routePath,
            arguments = listOf(
                navArgument("digital_services_default") {
                    type = NavType.BoolType
                }
            )
        ) {
            digitalServicesScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                navController = navController
            )
        }

        composable(
            route = "${Screen.EditPaymentMethod.route}?paymentMethodReference={paymentMethodReference}",
            arguments = listOf(
                navArgument("paymentMethodReference") {
                    type = NavType.StringType
                }
            )
        ) {
            editPaymentMethodScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController
            )
        }

        // contractId is typed as Long, matching the Long parameter of
        // navigateToEditContractScreen.
        composable(
            route = "${Screen.EditContract.route}?contractId={contractId}",
            arguments = listOf(
                navArgument("contractId") {
                    type = NavType.LongType
                }
            )
        ) {
            editContractScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController
            )
        }

        composable(
            route = "${Screen.NonPersonalProfileDetail.route}?profileId={profileId}",
            arguments = listOf(
                navArgument("profileId") {
                    type = NavType.StringType
                }
            )
        ) {
            nonPersonalProfileDetailScreen(
                navController = navController,
                webViewNavigationHandler = webViewNavigationHandler
            )
        }

        composable(
            route = "${Screen.UsageRules.route}?serviceUsageProfileId={serviceUsageProfileId}",
            arguments = listOf(
                navArgument("serviceUsageProfileId") {
                    type = NavType.StringType
                }
            )
        ) {
            usageRulesScreen(
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController
            )
        }

        settingsComposable(
            rootNavController = navController,
            contentPadding = contentPadding,
            webViewNavigationHandler = webViewNavigationHandler,
            onLogout = onLogoutAction
        )

        composable(
            route = Screen.NotificationsConfig.route
        ) {
            notificationsConfigScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        composable(
            route = Screen.AddUser.route
        ) {
            addUserScreen(
                navController = navController,
                webViewNavigationHandler = webViewNavigationHandler
            )
        }

        composable(
            route = Screen.EditUser.route
        ) {
            editUserScreen(navController = navController)
        }

        composable(
            route = Screen.Modalities.route
        ) {
            modalitiesScreen(
                navController = navController,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context
            )
        }

        // ModalityDetail and ModalitySplitBillAgreementDetail share the argument name modalityId.
        // Their route prefixes keep them apart.
        composable(
            route = "${Screen.ModalityDetail.route}/{modalityId}",
            arguments = listOf(
                navArgument("modalityId") {
                    type = NavType.StringType
                }
            )
        ) {
            modalityDetailScreen(
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController,
                context = context
            )
        }

        composable(
            route = "${Screen.ModalitySplitBillAgreementDetail.route}/{modalityId}",
            arguments = listOf(
                navArgument("modalityId") {
                    type = NavType.StringType
                }
            )
        ) {
            modalitySplitBillAgreementDetailScreen(
                webViewNavigationHandler = webViewNavigationHandler,
                contactsButtonText = contactsButtonText,
                contactsEndpoint = contactsEndpoint,
                navController = navController
            )
        }

        composable(
            route = Screen.Contracts.route
        ) {
            contractsScreen()
        }

        composable(
            route = Screen.PersonalArea.route
        ) {
            personalAreaScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController
            )
        }

        composable(
            route = Screen.About.route
        ) {
            aboutScreen(
                contentPadding = contentPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                navController = navController
            )
        }

        composable(
            route = Screen.MapFilter.route
        ) {
            mapFilterScreen(
                navController = navController,
            )
        }

        composable(
            route = Screen.ElectricTerms.route
        ) {
            electricTermsScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        // The confirmation deep link carries the token as a query value, and that value is passed
        // to this destination's arguments.
        composable(
            route = Screen.ConfirmChangeEmail.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "https://www.mobility-portal.example/outros/Replace-Username?token={token}"
                }
            )
        ) {
            confirmChangeEmailScreen(
                navController = navController,
                onLogout = onLogoutAction
            )
        }

        composable(
            route = Screen.MapFilterElectric.route
        ) {
            mapFilterElectricScreen(
                navController = navController,
            )
        }

        composable(
            route = Screen.PaymentMethodProblem.route
        ) {
            paymentMethodProblemScreen(
                webViewNavigationHandler = webViewNavigationHandler,
                navController = navController
            )
        }

        // This is the argument-free GenericError entry, reached through Screen.GenericError.route.
        composable(
            route = Screen.GenericError.route
        ) {
            genericErrorScreen(
                navController = navController
            )
        }

        landingPageGraph(
            navController = navController,
            webViewNavigationHandler = webViewNavigationHandler
        )

        // popBackStack with inclusive = false returns to that destination and leaves it on the
        // stack. onAccount and onPopBackStack both return to the landing page, while onLandingPage
        // returns to Account.
        eChargingSdkGraph(
            rootNavController = navController,
            mapState = mapState,
            navigationLinks = navigationLinks.electric,
            upsellHandler = upsellHandler,
            myCoordinatesState = myCoordinatesState,
            onAccount = {
                navController.popBackStack(Screen.LandingPage.createRoutePath(), false, false)
            },
            onMessageCenter = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.message_center_label),
                        endpoint = context.getString(R.string.message_center_screen_endpoint),
                        isInApp = true
                    )
                )
            },
            onSupport = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onRusCallback = {},
            onGuidedRegistration = {},
            onNavigateToSignIn = {},
            onFailedPaymentAccountClick = {
                navController.navigateToPaymentErrorScreen(DigitalServiceType.ELECTRIC)
            },
            onSelectDestination = {
                context.openMap(
                    streetName = "",
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {}
            },
            onRequestServiceType = {},
            onLandingPage = {
                navController.popBackStack(Screen.Account.route, false, false)
            },
            onPopBackStack = {
                navController.popBackStack(Screen.LandingPage.createRoutePath(), false, false)
            }
        )

        // onAccount pops MapFilter off inclusively. When MapFilter is not on the back stack,
        // popBackStack returns false and navigateUp is used instead.
        parkingSDKGraph(
            rootNavController = navController,
            mapState = mapState,
            navigationLinks = navigationLinks.parking,
            myCoordinatesState = myCoordinatesState,
            upsellHandler = upsellHandler,
            onAccount = {
                if (navController.popBackStack(Screen.MapFilter.route, true, false).not()) {
                    navController.navigateUp()
                }
            },
            onSelectDestination = {
                context.openMap(
                    streetName = "",
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {}
            },
            onFailedPaymentAccountClick = {
                navController.navigateToPaymentErrorScreen(DigitalServiceType.PARKING)
            },
            onLogin = {
                navController.navigate(Screen.GenericError.route)
            },
            onErrorButtonClick = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onOpenWebScreen = { title, endpoint, isInApp ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint,
                        isInApp = isInApp
                    )
                )
            },
            onPopBackStack = {
                navController.popBackStack(Screen.Account.route, false, false)
            },
        )

        // This is the only writer of myCoordinatesState. Every other graph only receives the
        // state.
        mapSdkGraph(
            rootNavController = navController,
            myCoordinatesChanged = { coordinates ->
                myCoordinatesState.value = coordinates
            },
        )

        trafficGraph(
            rootNavController = navController,
            mapState = mapState,
            navigationLinks = navigationLinks.alerts,
            onErrorButtonClick = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            }
        )

        // The Cooltra proximity settings are read from cooltraProximity when the graph is built.
        val navigationLinksScootersModel = navigationLinks.scooters
        val shouldValidateProximity = cooltraLocationData.shouldValidateProximity
        val maxScooterDistanceKm = cooltraLocationData.proximityRadius
        val onCooltraSettings: () -> Unit = navController::navigateUp
        val onCooltraTermsOfService: () -> Unit = navController::navigateUp
        val onCooltraPrivacyPolicy: () -> Unit = navController::navigateUp
        // onTermsOfService opens the CooltraTerms screen registered below, whereas onTerms only
        // navigates up.
        cooltraGraph(
            rootNavController = navController,
            mapState = mapState,
            navigationLinks = navigationLinksScootersModel,
            upsellHandler = upsellHandler,
            shouldValidateProximity = shouldValidateProximity,
            maxScooterDistanceKm = maxScooterDistanceKm,
            onLanding = {
                navController.navigateToPaymentErrorScreen(
                    digitalServiceType = DigitalServiceType.COOLTRA,
                    clearCurrent = true
                )
            },
            onMenuClicked = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.cooltra_web_chat_title),
                        endpoint = cooltraWebChatUrl,
                        isCooltra = true
                    )
                )
            },
            onErrorButtonClick = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onTermsOfService = {
                navController.navigate(Screen.CooltraTerms.route)
            },
            onPrivacyPolicy = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.privacy_policy_title),
                        endpoint = context.getString(R.string.privacy_policy_endpoint),
                    )
                )
            },
            onAutomaticDebitConditions = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.direct_debit_conditions_title),
                        endpoint = context.getString(R.string.direct_debit_conditions_endpoint),
                    )
                )
            },
            onSelectDestination = {
                context.openMap(
                    streetName = "",
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {}
            },
            onSettings = onCooltraSettings,
            onTerms = onCooltraTermsOfService,
            onPrivacy = onCooltraPrivacyPolicy
        )

        composable(
            route = Screen.CooltraTerms.route,
        ) {
            cooltraTermsScreen(
                contentPadding = contentPadding,
                navController = navController
            )
        }

        transportsSdkGraph(
            rootNavController = navController,
            upsellHandler = upsellHandler,
            onErrorButtonClick = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onTransportsMenuClicked = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = transportsTitle,
                        endpoint = transportsEndpoint,
                        isInApp = true
                    )
                )
            },
            onNavigateToMessageCenter = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.message_center_label),
                        endpoint = context.getString(R.string.message_center_screen_endpoint),
                        isInApp = true
                    )
                )
            }
        )
    }
}


/**
 * The reference is inserted into the query as is, so it must not contain characters that are
 * reserved in a URI query.
 */
fun NavController.navigateToEditPaymentMethodScreen(paymentMethodReference: String) {
    navigate("${Screen.EditPaymentMethod.route}?paymentMethodReference=$paymentMethodReference")
}

fun NavController.navigateToEditContractScreen(contractId: Long) {
    navigate("${Screen.EditContract.route}?contractId=$contractId")
}

fun NavController.navigateToNonPersonalProfileScreen(profileId: String) {
    navigate("${Screen.NonPersonalProfileDetail.route}?profileId=$profileId")
}

/**
 * The helper's profileId fills the serviceUsageProfileId argument of UsageRules.
 */
fun NavController.navigateToServiceUsageRulesScreen(profileId: String) {
    navigate("${Screen.UsageRules.route}?serviceUsageProfileId=$profileId")
}

/**
 * With no known position, the bare route is used and both SOS arguments fall back to null.
 * Otherwise the Point values are written as text, longitude first, for example
 * "?longitude=-8.1425&latitude=39.676944".
 */
fun NavController.navigateToSOSScreen(myCoordinates: Point?) {
    if (myCoordinates != null) {
        navigate("${Screen.SOS.route}?$LONGITUDE=${myCoordinates.longitude()}&$LATITUDE=${myCoordinates.latitude()}")
    } else {
        navigate(Screen.SOS.route)
    }
}

/**
 * Reselecting a menu entry that is already on the back stack pops back to it and keeps it, so its
 * state is kept. Otherwise the whole stack up to and including the graph's start destination is
 * cleared, and launchSingleTop stops a duplicate on top. For example, with [WalkthroughProfiles,
 * LandingPage, Consumption], choosing LandingPage pops Consumption only, while choosing Account
 * leaves [Account].
 */
fun NavController.navigateFromHomePageMenu(route: String) {
    if (!popBackStack(route, false, false)) {
        navigate(route) {
            popUpTo(graph.startDestinationId) { inclusive = true }
            launchSingleTop = true
        }
    }
}

/**
 * The route carries the service type as the enum name, for example "PARKING". Only Cooltra's
 * onLanding passes clearCurrent = true, which takes navigateAndRemoveCurrent instead of a plain
 * navigate.
 */
fun NavController.navigateToPaymentErrorScreen(
    digitalServiceType: DigitalServiceType,
    clearCurrent: Boolean = false
) {
    if (clearCurrent) {
        navigateAndRemoveCurrent(
            route = Screen.PaymentMethodProblem.createRoutePath(digitalServiceType.name)
        )
    } else {
        navigate(Screen.PaymentMethodProblem.createRoutePath(digitalServiceType.name))
    }
}

/**
 * This is a nested graph, so navigating to Graph.LandingPageGraph.route opens EditQuickAccess as
 * its start.
 */
private fun NavGraphBuilder.landingPageGraph(
    navController: NavController,
    webViewNavigationHandler: WebViewNavigationHandler
) = navigation(
    route = Graph.LandingPageGraph.route,
    startDestination = Screen.EditQuickAccess.route
) {
    composable(
        route = Screen.EditQuickAccess.route
    ) {
        EditQuickAccessScreen(
            onQuickAccessClick = { quickAccess ->
                navController.navigate("${Screen.ServiceDetails.route}?quickAccess=${quickAccess.id}")
            },
            onBack = navController::navigateUp,
            onErrorButtonClick = { buttonText, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = buttonText,
                        endpoint = endpoint
                    )
                )
            }
        )
    }
}
