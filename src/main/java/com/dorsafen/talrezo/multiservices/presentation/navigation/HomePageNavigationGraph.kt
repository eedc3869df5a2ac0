/*
 * Builds the home page's navigation host: a single Compose NavHost holding plain screen
 * destinations plus whole feature graphs (movements, extracts, settings, e-charging, parking, map
 * search, traffic, Cooltra, transports) added through their NavGraphBuilder extensions. The
 * composable body creates the objects those destinations share: one map state, one search-result
 * state, the upsell and error handlers, and a few resolved strings. Screens in different graphs
 * therefore read the same map camera and the same search result. Callbacks handed to the feature
 * graphs lead back either to navController or to webViewNavigationHandler with a WebScreenNavData.
 * The NavController extensions at the end build the route strings that the patterns declared here
 * must match, so a route and its builder have to change together.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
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
 * LATITUDE and LONGITUDE are used twice: as the query keys in the SOS route pattern and as the
 * keys navigateToSOSScreen writes. Changing one constant changes both sides together. In the
 * pattern, the values are bound to the argument names myCoordinatesLatitude and
 * myCoordinatesLongitude, not to these keys.
 */
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"
/**
 * This is declared as a nullable string argument of the LandingPage destination below, so a
 * landing-page route without it is still valid.
 */
const val BENEFIT_NAME_ARGUMENT = "benefitName"
const val PERMISSION = "permissionToRequest"
const val INACTIVE_LOCATION_PERMISSION = "inactiveLocationPermission"


/**
 * Several parameters are adjusted before they reach destinations. singularDeeplink and
 * cooltraWebChatUrl are turned into non-null strings with orEmpty. navigationLinks supplies the
 * deep-link patterns for the landing page and for the electric, parking, alerts and scooters
 * graphs. onLogoutAction is passed to Account, settings and ConfirmChangeEmail.
 */
@Composable
fun HomePageNavigationGraph(
    navController: NavHostController,
    bottomOffsetPadding: Dp = 0.dp,
    navigationLinks: NavigationLinksModel,
    singularDeeplink: String?,
    cooltraProximity: CooltraProximityResourcesEntity?,
    cooltraWebChatUrl: String?,
    isProfileWalkthroughCompleted: Boolean,
    webViewNavigationHandler: WebViewNavigationHandler,
    onLogoutAction: () -> Unit,
) {
    // The context is captured here and then used inside callbacks. Most titles and endpoints are
    // resolved with context.getString when a callback runs, not during composition. The context
    // also opens the external map in the show-route callbacks.
    val context = LocalContext.current
    // This scope comes from rememberCoroutineScope, so it is tied to this composable's place in
    // the composition. It is shared by the Map, LandingPage and ServiceDetails destinations.
    val scope = rememberCoroutineScope()
    // The upsell handler is built on the web view handler. It is passed to ServiceDetails and to
    // the e-charging, parking, Cooltra and transports graphs.
    val upsellHandler: UpsellHandler = UpsellHandlerImpl(webViewNavigationHandler)
    // The error handler needs both navController and the web view handler. In this file it is
    // passed only to movementsGraph.
    val errorHandler: ErrorHandler = ErrorHandlerImpl(navController, webViewNavigationHandler)

    // This is the single camera state for the Map and TollCalculatorMap screens and for the
    // e-charging, parking, traffic and Cooltra graphs. Both onShowRoute callbacks read
    // mapState.coordinates at the moment they run. The external map therefore opens at wherever
    // the shared camera points at that time, not at a fixed place.
    val mapState = rememberMapState(
        zoom = 6.0,
        latitude = 39.676944,
        longitude = -8.1425
    )
    // This holds the last place chosen in the map search, or null until one is chosen. Only
    // mapSdkGraph writes it. The map, charging and parking graphs read it.
    val selectedSearchResult = remember {
        mutableStateOf<SelectedSearchResultModel?>(null)
    }

    // These four strings are resolved with stringResource during composition, so the callbacks
    // below capture plain String values. The contacts text and endpoint are reused by the
    // split-bill route and by every onNavigateToContacts callback.
    val contactsButtonText = stringResource(R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(R.string.contacts_endpoint)
    val transportsTitle = stringResource(R.string.transports)
    val transportsEndpoint = stringResource(R.string.transports_endpoint)

    // This local is what the cooltraGraph call reads. When it is null, the Elvis fallbacks there
    // set proximity validation to false and the radius to 0.
    val cooltraLocationData = cooltraProximity

    // The start destination is picked from isProfileWalkthroughCompleted. Permissions is shown
    // first when it is true, and WalkthroughProfiles otherwise.
    androidx.navigation.compose.NavHost(
        navController = navController,
        route = Graph.HomePageGraph.route,
        startDestination = if (isProfileWalkthroughCompleted) {
            Screen.Permissions.route
        } else {
            Screen.WalkthroughProfiles.route
        },
    ) {
        composable(
            route = Screen.Permissions.route
        ) {
            // orEmpty turns a null singularDeeplink into an empty string, so PermissionsRoute
            // always receives a non-null String.
            with(PermissionsRoute(navController, singularDeeplink.orEmpty())) { Content(it) }
        }

        composable(
            route = Screen.WalkthroughProfiles.route
        ) {
            // Many destinations below follow this shape. A factory is called with its
            // dependencies, and the result is invoked with this (the destination's
            // AnimatedContentScope) and it (its NavBackStackEntry).
            ProfileWalkthroughComposable(navController)(this, it)
        }

        composable(
            route = Screen.Map.route
        ) {
            // The Map screen receives the MutableState object itself, not its current value. Later
            // writes from mapSdkGraph's search callback therefore reach this screen too.
            homePageMapContent(
                mapState = mapState,
                bottomNavigationBarHeight = bottomOffsetPadding,
                selectedSearchResult = selectedSearchResult,
                scope = scope,
                navController = navController,
                context = context,
                webViewNavigationHandler = webViewNavigationHandler
            )(this, it)
        }

        // Both coordinates are nullable strings that default to null. The bare Screen.SOS.route,
        // which navigateToSOSScreen uses when it has no point, still matches this pattern, and
        // both arguments then arrive as null. A caller passing longitude 1.5 and latitude 2.25
        // gets "?longitude=1.5&latitude=2.25", so the screen receives text and must parse it.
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
            SosDestination(navController)(this, it)
        }

        // retry is a Boolean with no default and no nullability, so a route matching routePath
        // must carry it. Parking's onNavigateToFeedbackError navigates with
        // Screen.GenericError.route, which is the route string of the GenericErrorDestination
        // entry further down.
        composable(
            route = Screen.GenericError.routePath,
            arguments = listOf(
                navArgument("retry") {
                    type = NavType.BoolType
                }
            )
        ) {
            GenericErrorComposable(context, navController, webViewNavigationHandler)(this, it)
        }

        composable(
            route = Screen.TollCalculatorMap.route
        ) {
            TollCalculatorMapComposable(mapState, navController)(this, it)
        }

        composable(
            route = Screen.Consumption.route
        ) {
            with(ConsumptionRoute(bottomOffsetPadding, navController)) { Content(it) }
        }

        movementsGraph(
            navController = navController,
            webViewNavigationHandler = webViewNavigationHandler,
            bottomNavigationBarHeight = bottomOffsetPadding,
            errorHandler = errorHandler
        )

        // The movement id is a required path segment typed as Long. A route whose last segment
        // does not parse as a Long does not supply a valid value for this argument.
        composable(
            route = "${Screen.MovementDetail.route}/{selectedMovementIdentifier}",
            arguments = listOf(
                navArgument("selectedMovementIdentifier") {
                    type = NavType.LongType
                }
            )
        ) {
            with(MovementDetailRoute(bottomOffsetPadding, webViewNavigationHandler, context, navController)) {
                Content(it)
            }
        }

        extractsGraph(
            navController = navController,
            bottomNavigationBarHeight = bottomOffsetPadding,
            webViewNavigationHandler = webViewNavigationHandler
        )

        // This destination is reached through its route or through the deep-link pattern in
        // navigationLinks.benefits.base. benefitName may be absent, and then it arrives as null.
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
            // The landing page gets the shared map state and scope. It also gets the Cooltra web
            // chat URL with null replaced by an empty string.
            homePageNavigationGraphContent(
                bottomNavigationBarHeight = bottomOffsetPadding,
                webViewNavigationHandler = webViewNavigationHandler,
                context = context,
                navController = navController,
                scope = scope,
                mapState = mapState,
                cooltraWebChatUrl = cooltraWebChatUrl.orEmpty()
            )(this, it)
        }

        composable(
            route = Screen.LocationConsent.route
        ) {
            HomePageLocationConsentRoute(this, it, navController)
        }

        composable(
            route = Screen.ContractConsent.route
        ) {
            HomePageContractConsentRoute(this, it, navController)
        }

        // quickAccess is a required Int. The only builder in this file is EditQuickAccessScreen's
        // callback, which writes "?quickAccess=${quickAccess.id}", so that id must be an
        // Int-compatible value.
        composable(
            route = "${Screen.ServiceDetails.route}?quickAccess={quickAccess}",
            arguments = listOf(
                navArgument("quickAccess") {
                    type = NavType.IntType
                }
            )
        ) {
            ServiceDetailsComposable(navController, upsellHandler, scope, webViewNavigationHandler, context)(this, it)
        }

        composable(
            route = Screen.Benefits.route
        ) {
            BenefitsComposable(bottomOffsetPadding, webViewNavigationHandler, context)(this, it)
        }

        composable(
            route = Screen.Balances.route
        ) {
            BalancesComposable(bottomOffsetPadding, navController)(this, it)
        }

        composable(
            route = Screen.Vouchers.route
        ) {
            VoucherRouteContent(bottomOffsetPadding, navController)(this, it)
        }

        composable(
            route = Screen.Account.route
        ) {
            AccountRouteContent(bottomOffsetPadding, navController, webViewNavigationHandler, context, onLogoutAction)(this, it)
        }

        composable(
            route = Screen.Profiles.route
        ) {
            ProfilesRouteContent(navController, bottomOffsetPadding)(this, it)
        }

        // digital_services_default is a Boolean with no default, so the route string used to reach
        // DigitalServices has to supply it.
        composable(
            route = Screen.DigitalServices.routePath,
            arguments = listOf(
                navArgument("digital_services_default") {
                    type = NavType.BoolType
                }
            )
        ) {
            with(DigitalServicesDestination(bottomOffsetPadding, webViewNavigationHandler, context, navController)) {
                Content(it)
            }
        }

        // navigateToEditPaymentMethodScreen writes this same query key. The reference is placed
        // into the route as given, so a renamed key has to change in both places.
        composable(
            route = "${Screen.EditPaymentMethod.route}?paymentMethodReference={paymentMethodReference}",
            arguments = listOf(
                navArgument("paymentMethodReference") {
                    type = NavType.StringType
                }
            )
        ) {
            with(EditPaymentMethodDestination(bottomOffsetPadding, webViewNavigationHandler, navController)) {
                Content(it)
            }
        }

        // contractId is typed as Long here, matching the Long parameter of
        // navigateToEditContractScreen, which writes the key contractId.
        composable(
            route = "${Screen.EditContract.route}?contractId={contractId}",
            arguments = listOf(
                navArgument("contractId") {
                    type = NavType.LongType
                }
            )
        ) {
            homePageEditContractContent(bottomOffsetPadding, webViewNavigationHandler, navController)(this, it)
        }

        // navigateToNonPersonalProfileScreen writes the profileId key that this pattern reads as a
        // required String.
        composable(
            route = "${Screen.NonPersonalProfileDetail.route}?profileId={profileId}",
            arguments = listOf(
                navArgument("profileId") {
                    type = NavType.StringType
                }
            )
        ) {
            nonPersonalProfileComposable(navController, webViewNavigationHandler)(this, it)
        }

        // The query key is serviceUsageProfileId. navigateToServiceUsageRulesScreen takes a
        // parameter named profileId but writes it under this key.
        composable(
            route = "${Screen.UsageRules.route}?serviceUsageProfileId={serviceUsageProfileId}",
            arguments = listOf(
                navArgument("serviceUsageProfileId") {
                    type = NavType.StringType
                }
            )
        ) {
            serviceUsageRulesComposable(webViewNavigationHandler, navController)(this, it)
        }

        settingsComposable(
            navController = navController,
            bottomNavigationBarHeight = bottomOffsetPadding,
            webViewNavigationHandler = webViewNavigationHandler,
            onLogoutAction = onLogoutAction
        )

        composable(
            route = Screen.NotificationsConfig.route
        ) {
            notificationsConfigComposable(bottomOffsetPadding, navController)(this, it)
        }

        composable(
            route = Screen.AddUser.route
        ) {
            addUserComposable(navController, webViewNavigationHandler)(this, it)
        }

        composable(
            route = Screen.EditUser.route
        ) {
            // Here the back stack entry becomes the receiver through with(it). The value returned
            // by EditUserContent(navController) is then invoked with no arguments.
            with(it) { EditUserContent(navController)() }
        }

        composable(
            route = Screen.Modalities.route
        ) {
            with(it) { ModalitiesContent(navController, webViewNavigationHandler, context)() }
        }

        composable(
            route = "${Screen.ModalityDetail.route}/{modalityId}",
            arguments = listOf(
                navArgument("modalityId") {
                    type = NavType.StringType
                }
            )
        ) {
            with(it) { ModalityDetailContent(webViewNavigationHandler, navController, context)() }
        }

        // This route uses the same argument name, modalityId, as ModalityDetail but a different
        // base route. It receives the contacts button text and endpoint already resolved at
        // composition.
        composable(
            route = "${Screen.ModalitySplitBillAgreementDetail.route}/{modalityId}",
            arguments = listOf(
                navArgument("modalityId") {
                    type = NavType.StringType
                }
            )
        ) {
            SplitBillUsageDetailsRoute(webViewNavigationHandler, contactsButtonText, contactsEndpoint, navController)(this, it)
        }

        composable(
            route = Screen.PersonalArea.route
        ) {
            PersonalAreaRoute(bottomOffsetPadding, webViewNavigationHandler, navController)(this, it)
        }

        composable(
            route = Screen.About.route
        ) {
            AboutRoute(bottomOffsetPadding, webViewNavigationHandler, context, navController)(this, it)
        }

        composable(
            route = Screen.MapFilter.route
        ) {
            MapFilterRoute(navController)(this, it)
        }

        composable(
            route = Screen.ElectricTerms.route
        ) {
            ElectricTermsDestination(bottomOffsetPadding, navController)(this, it)
        }

        // The deep link's {token} placeholder is bound as an argument named token for this
        // destination. This screen also receives onLogoutAction along with navController.
        composable(
            route = Screen.ConfirmChangeEmail.route,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "https://www.mobility-portal.example/outros/Replace-Username?token={token}"
                }
            )
        ) {
            ConfirmChangeEmailDestination(navController, onLogoutAction)(this, it)
        }

        composable(
            route = Screen.MapFilterElectric.route
        ) {
            MapFilterElectricConfigurationDestination(navController)(this, it)
        }

        // The PaymentMethodProblem route is built by navigateToPaymentErrorScreen through
        // createRoutePath, with the DigitalServiceType name as its value.
        composable(
            route = Screen.PaymentMethodProblem.routePath
        ) {
            PaymentMethodProblemDestination(webViewNavigationHandler, navController)(this, it)
        }

        composable(
            route = Screen.GenericError.route
        ) {
            GenericErrorDestination(navController)(this, it)
        }

        // This adds the nested landing-page graph declared at the end of the file. Navigating to
        // Graph.LandingPageGraph.route opens its start destination, EditQuickAccess.
        landingPageGraph(
            navController = navController,
            webViewNavigationHandler = webViewNavigationHandler
        )

        // popBackStack with inclusive = false returns to that destination and leaves it on the
        // stack. A timeout, a finished activation and closing the active services all return to
        // the landing page.
        eChargingSdkGraph(
            navController = navController,
            mapState = mapState,
            navigationLink = navigationLinks.electric,
            upsellHandler = upsellHandler,
            selectedSearchResultCoordinates = selectedSearchResult,
            onTimeout = {
                navController.popBackStack(Screen.LandingPage.createRoutePath(), false, false)
            },
            onNavigateMessageCenter = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.message_center_label),
                        endpoint = context.getString(R.string.message_center_screen_endpoint),
                        isAuth = true
                    )
                )
            },
            onNavigateToContacts = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onNavigateToElectricTerms = {
                navController.navigate(Screen.ElectricTerms.route)
            },
            onNavigateToEcoChoiceTerms = {
                navController.navigate(Screen.ElectricTerms.route)
            },
            onNavigateToPrivacyPolicy = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.privacy_policy_title),
                        endpoint = context.getString(R.string.privacy_policy_endpoint),
                    )
                )
            },
            onNavigateToDirectDebitTerms = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.direct_debit_conditions_title),
                        endpoint = context.getString(R.string.direct_debit_conditions_endpoint),
                    )
                )
            },
            onNavigateToPaymentMethodError = {
                navController.navigateToPaymentErrorScreen(DigitalServiceType.ELECTRIC)
            },
            onShowRoute = {
                context.openMap(
                    label = "",
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {}
            },
            onActivationComplete = {
                navController.popBackStack(Screen.LandingPage.createRoutePath(), false, false)
            },
            onCloseActiveServices = {
                navController.popBackStack(Screen.LandingPage.createRoutePath(), false, false)
            }
        )

        // Applying the parking helper filters pops MapFilter off inclusively. When MapFilter is
        // not on the back stack, popBackStack returns false and navigateUp is used instead.
        parkingSDKGraph(
            navController = navController,
            mapState = mapState,
            navigationLink = navigationLinks.parking,
            selectedSearchResult = selectedSearchResult,
            upsellHandler = upsellHandler,
            onParkingHelperFiltersApplied = {
                if (navController.popBackStack(Screen.MapFilter.route, true, false).not()) {
                    navController.navigateUp()
                }
            },
            onNavigateToTollCalculator = {
                navController.navigate(Screen.TollCalculatorMap.route)
            },
            onNavigateToPaymentMethodError = {
                navController.navigateToPaymentErrorScreen(DigitalServiceType.PARKING)
            },
            onNavigateToFeedbackError = {
                navController.navigate(Screen.GenericError.route)
            },
            onNavigateToContacts = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onNavigateToWebScreen = { url, title, isInApp ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = url,
                        isAuth = isInApp
                    )
                )
            },
            onActivationComplete = {
                navController.popBackStack(Screen.Account.route, false, false)
            },
        )

        // This is the only writer of selectedSearchResult. Every other graph only receives the
        // state.
        mapSdkGraph(
            navController = navController,
            onSearchLocationSelected = { location ->
                selectedSearchResult.value = location
            },
        )

        // The traffic graph shares the map camera and takes its deep link from
        // navigationLinks.alerts. Its only outward callback opens the contacts web screen.
        trafficGraph(
            navController = navController,
            mapState = mapState,
            navigationLink = navigationLinks.alerts,
            onNavigateToContacts = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            }
        )

        // The Cooltra proximity settings are read from cooltraProximity when the graph is built;
        // with no settings yet, proximity is not validated.
        // The terms open the CooltraTerms screen registered below; closing the onboarding, the
        // review or the map only navigates up.
        cooltraGraph(
            navController = navController,
            mapState = mapState,
            navigationLink = navigationLinks.scooters,
            upsellHandler = upsellHandler,
            shouldValidateProximity = cooltraLocationData?.shouldValidateProximity ?: false,
            proximityRadius = cooltraLocationData?.proximityRadius ?: 0L,
            onNavigateToPaymentMethodError = {
                navController.navigateToPaymentErrorScreen(
                    digitalServiceType = DigitalServiceType.COOLTRA,
                    clearCurrent = true
                )
            },
            onNavigateToCooltraWebChat = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.cooltra_web_chat_title),
                        endpoint = cooltraWebChatUrl.orEmpty(),
                        isAuth = true
                    )
                )
            },
            onNavigateToContacts = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onNavigateToCooltraTerms = {
                navController.navigate(Screen.CooltraTerms.route)
            },
            onNavigateToPrivacyPolicy = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.privacy_policy_title),
                        endpoint = context.getString(R.string.privacy_policy_endpoint),
                    )
                )
            },
            onNavigateToDirectDebitTerms = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.direct_debit_conditions_title),
                        endpoint = context.getString(R.string.direct_debit_conditions_endpoint),
                    )
                )
            },
            onShowRoute = {
                context.openMap(
                    label = "",
                    latitude = mapState.coordinates.latitude(),
                    longitude = mapState.coordinates.longitude()
                ) {}
            },
            onCloseOnboarding = navController::navigateUp,
            onCloseReview = navController::navigateUp,
            onCloseMap = navController::navigateUp
        )

        // CooltraTerms is registered in the home graph itself, outside cooltraGraph.
        // onNavigateToCooltraTerms reaches it by its plain route.
        composable(
            route = Screen.CooltraTerms.route,
        ) {
            CooltraTermsComposable(bottomOffsetPadding, navController)(this, it)
        }

        // The transports graph gets no map state. Both of its web destinations open with isAuth
        // set to true. The transports title and endpoint are the strings resolved at composition;
        // the message center strings are read from context when the callback runs.
        transportsSdkGraph(
            navController = navController,
            upsellHandler = upsellHandler,
            onNavigateToContacts = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = contactsButtonText,
                        endpoint = contactsEndpoint
                    )
                )
            },
            onNavigateToTransportsWebView = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = transportsTitle,
                        endpoint = transportsEndpoint,
                        isAuth = true
                    )
                )
            },
            onNavigateToMessageCenter = {
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = context.getString(R.string.message_center_label),
                        endpoint = context.getString(R.string.message_center_screen_endpoint),
                        isAuth = true
                    )
                )
            }
        )
    }
}


/**
 * This and the next builders produce the exact query strings that the matching composable patterns
 * above declare. Each value is inserted directly into the route.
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

fun NavController.navigateToServiceUsageRulesScreen(profileId: String) {
    navigate("${Screen.UsageRules.route}?serviceUsageProfileId=$profileId")
}

/**
 * With a point, the route carries both coordinates as query values; for example, a point at
 * longitude 1.5 and latitude 2.25 gives "?longitude=1.5&latitude=2.25". Without one, the bare
 * route is used and the destination's null defaults apply.
 */
fun NavController.navigateToSOSScreen(myCoordinates: Point?) {
    if (myCoordinates != null) {
        navigate("${Screen.SOS.route}?$LONGITUDE=${myCoordinates.longitude()}&$LATITUDE=${myCoordinates.latitude()}")
    } else {
        navigate(Screen.SOS.route)
    }
}

/**
 * If the route is already on the back stack, popBackStack returns to it without removing it, and
 * nothing else happens. Otherwise the route is pushed. popUpTo first clears the stack down to and
 * including the current graph's start destination, and launchSingleTop avoids a second copy of the
 * same top destination. For example, choosing Balances while it is not on the stack leaves
 * Balances as the only home entry above the cleared part.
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
 * The service type becomes the route value through its enum name, so ELECTRIC is passed as
 * "ELECTRIC". In this file only Cooltra's callback passes clearCurrent as true; e-charging and
 * parking use the default and a plain navigate.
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
 * This nested graph has Graph.LandingPageGraph.route as its route and EditQuickAccess as its
 * start. It is called only from the NavHost above, with the same navController and web view
 * handler.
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
        // Picking a service builds the ServiceDetails route from the quick access id. Closing the
        // screen navigates up. The contacts callback passes on the text and endpoint supplied by
        // the screen and does not set isAuth.
        EditQuickAccessScreen(
            onServiceDetailClick = { quickAccess ->
                navController.navigate("${Screen.ServiceDetails.route}?quickAccess=${quickAccess.id}")
            },
            onCloseRequest = navController::navigateUp,
            onContactsClick = { buttonText, endpoint ->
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
