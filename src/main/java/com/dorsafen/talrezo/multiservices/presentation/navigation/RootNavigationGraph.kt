/*
 * Builds the app's root navigation host, starting at the splash screen, which picks the first real
 * destination from sign-in, location permission and walkthrough state. The deeplink that the
 * splash screen hands over is kept in the remembered `deeplink` state, and every later route to
 * the home page reads it when it runs. The home page, authentication and web-view destinations are
 * added through the graph-builder helpers at the end. `SystemBroadcastReceiver` listens for a
 * local token-expired broadcast for as long as the graph is composed and sends the user to the
 * unauthorized screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dorsafen.commons.core.presentation.compose.navigation.finishAndRemoveTask
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndClearBackStack
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.talrezo.authenticationsdk.presentation.navigation.AuthenticationRootGraph
import com.dorsafen.talrezo.authenticationsdk.presentation.navigation.AuthenticationScreen
import com.dorsafen.talrezo.authenticationsdk.presentation.navigation.authenticationGraph
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.handler.webview.WebViewNavigationHandlerImpl
import com.dorsafen.talrezo.multiservices.presentation.navigation.composable.webScreenComposable
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.HomePageScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.MaintenanceScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable.PermissionsUnavailableScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.splash.SplashScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized.UnauthorizedScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial.InitialWalkthroughScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import kotlinx.coroutines.launch

@Composable
fun RootNavigationGraph(navController: NavHostController) {
    // Only the maintenance destination uses this modifier; the others set their own padding.
    val systemPaddingModifier = Modifier
        .systemBarsPadding()
        .navigationBarsPadding()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The splash callback writes this value once, and the callbacks below read it only when they
    // fire. A deeplink received at splash therefore survives a detour through the permissions
    // screen or sign-in before it reaches the home page.
    val deeplink = remember { mutableStateOf<String?>(null) }

    // This handler is not remembered, so each recomposition builds a new instance. The
    // authentication graph and the home page graph share it.
    val webViewHandler = WebViewNavigationHandlerImpl(navController)

    NavHost(
        navController = navController,
        startDestination = Screen.Splash.routePath,
        route = Graph.RootGraph.route
    ) {
        // The back button here finishes the task instead of popping, since splash is the start
        // destination.
        composable(Screen.Splash.routePath) {
            BackHandler {
                navController.finishAndRemoveTask()
            }
            // Worked case: signed in, location permission unavailable. The route is
            // UnavailablePermissions, and closing that screen opens the home page with the stored
            // deeplink. Another case: signed out, walkthrough completed. The route is the
            // authentication graph, and the deeplink waits in state until sign-in.
            SplashScreen(
                modifier = Modifier.navigationBarsPadding(),
                onSplashScreenLoaded = { isLoggedIn, isLocationPermissionUnavailable, isWalkthroughCompleted, receivedDeeplink ->
                    deeplink.value = receivedDeeplink

                    val navigationRoute = when {
                        // The first matching branch wins, so the signed-in case without location
                        // permission must precede the plain signed-in case.
                        isLoggedIn && isLocationPermissionUnavailable -> Screen.UnavailablePermissions.route
                        // `deeplink.value` was assigned on the line above, so it equals
                        // `receivedDeeplink` here.
                        isLoggedIn -> Screen.HomePage.createRoutePath(deeplink.value)
                        isWalkthroughCompleted -> AuthenticationRootGraph.AuthenticationGraph.route
                        else -> Screen.InitialWalkthroughPage.route
                    }

                    navController.navigateAndClearBackStack(
                        route = navigationRoute
                    )
                },
                onUpdateAndFinishApplication = {
                    context.apply {
                        // Opens the store with this app's own package name. If the first call
                        // reports that no market app is found, it falls back to `openMarket()`
                        // with no arguments.
                        openMarket(
                            packageName = packageName,
                            chooserTitle = getString(R.string.update),
                            onApplicationNotFound = {
                                openMarket()
                            }
                        )
                    }
                },
                onMaintenanceError = {
                    navController.navigateAndClearBackStack(route = Screen.Maintenance.route)
                }
            )
        }

        // On completion it reaches the same authentication graph that splash chooses for users who
        // already finished the walkthrough.
        composable(
            route = Screen.InitialWalkthroughPage.route,
        ) {
            InitialWalkthroughScreen(
                onComplete = {
                    navController.navigateAndClearBackStack(
                        AuthenticationRootGraph.AuthenticationGraph.route
                    )
                }
            )
        }

        // Both splash and the home page route here on a maintenance error. As on splash, the back
        // button closes the task.
        composable(Screen.Maintenance.route) {
            BackHandler {
                navController.finishAndRemoveTask()
            }

            MaintenanceScreen(
                modifier = systemPaddingModifier
            )
        }

        // Closing always leads to the home page, because this screen is only reached by signed-in
        // users.
        composable(Screen.UnavailablePermissions.route) {
            PermissionsUnavailableScreen(
                onClose = {
                    navController.navigateAndClearBackStack(
                        Screen.HomePage.createRoutePath(deeplink.value)
                    )
                }
            )
        }

        // The endpoints come from string resources. Passing `deeplink` as `State` lets the
        // authentication callbacks read its value when sign-in finishes, not when the graph is
        // built.
        authenticationGraph(
            navController,
            deeplink,
            webViewHandler,
            useCodeUri = context.getString(R.string.private_endpoint),
            joinUri = context.getString(R.string.join_endpoint)
        )

        // Back here pops one level with `navigateUp` instead of clearing the stack, so the user
        // returns to the screen that opened the web view.
        webScreenComposable(
            onBackClick = navController::navigateUp
        )
        // Logging out from the home page leads to the authentication graph.
        homePageGraph(
            webViewNavigationHandler = webViewHandler,
            onMaintenanceError = {
                navController.navigateAndClearBackStack(route = Screen.Maintenance.route)
            },
            onLogoutAction = {
                navController.navigateAndClearBackStack(
                    AuthenticationRootGraph.AuthenticationGraph.route
                )
            }
        )

        // Navigation starts in the remembered coroutine scope once logout reports it is finished.
        composable(Screen.Unauthorized.route) {
            UnauthorizedScreen(
                modifier = Modifier
                    .fillMaxSize(),
                onLogoutFinished = {
                    scope.launch {
                        navController.navigateAndClearBackStack(
                            AuthenticationRootGraph.AuthenticationGraph.route
                        )
                    }
                }
            )
        }
    }

    // Only broadcasts sent through `LocalBroadcastManager` with exactly this action string reach
    // the handler.
    SystemBroadcastReceiver(
        systemAction = "ACTION_TOKEN_EXPIRED"
    ) {
        val unauthorizedRoute = Screen.Unauthorized.route
        // If there is no back-stack entry, this is null. Null is not in the ignore set, so the
        // handler still navigates.
        val currentRoute = navController.currentBackStackEntry?.destination?.route

        // These routes are skipped because the user is already signing in or already on the
        // unauthorized screen, so a repeated broadcast does not stack redirects. Example: on the
        // home page the current route is the home `routePath`, which is not in the set, so the app
        // navigates to Unauthorized.
        val mustIgnore = currentRoute in setOf(
            AuthenticationRootGraph.AuthenticationGraph.route,
            AuthenticationScreen.Login.route,
            unauthorizedRoute
        )

        if (!mustIgnore) {
            navController.navigateAndClearBackStack(unauthorizedRoute)
        }
    }
}

/**
 * Registers a receiver for one action while this composable is in composition and passes each
 * received intent to `onSystemEvent`.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    val context = LocalContext.current
    // The receiver reads this state on each broadcast, so a new lambda from recomposition takes
    // effect without registering again.
    val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)

    // A change of `context` or `systemAction` disposes the old registration before a new receiver
    // is registered.
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnSystemEvent.value.invoke(intent)
            }
        }

        LocalBroadcastManager.getInstance(context)
            .registerReceiver(broadcast, intentFilter)

        // Each receiver is unregistered from the same `LocalBroadcastManager` instance it was
        // registered with.
        onDispose {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcast)
        }
    }
}

/**
 * Registers the home page at its `routePath` pattern, which matches the concrete paths built by
 * `createRoutePath`.
 */
private fun NavGraphBuilder.homePageGraph(
    webViewNavigationHandler: WebViewNavigationHandler,
    onMaintenanceError: () -> Unit,
    onLogoutAction: () -> Unit
) {
    composable(
        route = Screen.HomePage.routePath,
    ) {
        HomePageScreen(
            onLogoutAction = onLogoutAction,
            onMaintenanceError = onMaintenanceError,
            webViewNavigationHandler = webViewNavigationHandler
        )
    }
}

/**
 * Adapts the imported authentication graph to this app. Its callbacks read the current `deeplink`
 * value when they fire and navigate to the home page.
 */
fun NavGraphBuilder.authenticationGraph(
    navController: NavHostController,
    deeplink: State<String?>,
    webViewNavigationHandler: WebViewNavigationHandler,
    useCodeUri: String,
    joinUri: String
) {
    // Named arguments resolve to the imported overload, not this function, so this does not
    // recurse.
    // Signing in and exploring without an account both open the home page.
    authenticationGraph(
        navController = navController,
        webViewNavigationHandler = webViewNavigationHandler,
        onLoginSuccess = {
            navController.navigateAndClearBackStack(
                route = Screen.HomePage.createRoutePath(deeplink.value)
            )
        },
        useCodeUri = useCodeUri,
        joinUri = joinUri,
        recoverPasswordUri = "https://www.portal.example/restaurar-senha?token={token}",
        onAnonymousNavigation = {
            navController.navigateAndClearBackStack(
                route = Screen.HomePage.createRoutePath(deeplink.value)
            )
        }
    )
}
