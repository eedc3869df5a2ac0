/*
 * Builds the authentication part of the navigation graph, with Login, CreateAccount,
 * RecoverPassword and RecoverEmail screens, and turns the optional URIs passed in into screen
 * callbacks. When a URI is null, the matching callback is null, does nothing, or its deep link is
 * left out. Web pages open through the shared WebViewNavigationHandler instead of the
 * NavController. Moves between screens go through the NavController.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.navigation

import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndClearBackStack
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountScreen
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.login.LoginScreen
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailScreen
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * Adds a nested graph under the AuthenticationGraph route that opens on Login. The three URI
 * parameters default to null, which hides or disables the features that depend on them.
 */
fun NavGraphBuilder.authenticationGraph(
    navController: NavController,
    webViewNavigationHandler: WebViewNavigationHandler,
    onLoginSuccess: () -> Unit,
    useCodeUri: String? = null,
    joinUri: String? = null,
    recoverPasswordUri: String? = null,
    onAnonymousNavigation: (() -> Unit)? = null,
) = navigation(
    route = AuthenticationRootGraph.AuthenticationGraph.route,
    startDestination = AuthenticationScreen.Login.route
) {
    composable(
        route = AuthenticationScreen.Login.route,
    ) {
        // Non-null only when both URIs are set, because the first let swaps useCodeUri for
        // joinUri. For example, useCodeUri "a" with joinUri null gives null, so LoginScreen gets
        // no create-account callback.
        val onCreateAccount = useCodeUri
            ?.let { joinUri }
            ?.let { remember(navController) {
                { navController.navigate(AuthenticationScreen.CreateAccount.route) }
            } }

        // Null when no recovery URI is configured, so LoginScreen receives no recover-password
        // callback.
        val onRecoverPassword = recoverPasswordUri
            ?.let { remember(navController) {
                { navController.navigate(AuthenticationScreen.RecoverPassword.route) }
            } }

        // Terms URIs are passed with requiresBaseUrl false. The title string is looked up from the
        // controller's context each time the lambda runs, not when it is remembered.
        val onTerms = remember(webViewNavigationHandler, navController) {
            {uri: String -> webViewNavigationHandler.handle(
                WebScreenNavData(
                    title = navController.context.getString(R.string.terms_and_conditions_top_navigation_title),
                    endpoint = uri,
                    requiresBaseUrl = false
                )
            )}
        }

        LoginScreen(
            onCreateAccountClick = onCreateAccount,
            onRecoverPasswordClick = onRecoverPassword,
            onTermsAndConditionsClick = onTerms,
            onAnonymousNavigation = onAnonymousNavigation,
            onLoginSuccess = onLoginSuccess
        )
    }

    composable(
        route = AuthenticationScreen.CreateAccount.route
    ) {
        val joinTitle = stringResource(id = R.string.join_webview_title)
        val createAccountTitle = stringResource(R.string.create_account_title)

        // The title is a remember key, so a changed string resource rebuilds the lambda. If
        // useCodeUri is null, a click does nothing because safeWebNavigation skips the handler.
        val onUseCode = remember(createAccountTitle, useCodeUri, webViewNavigationHandler) {{
            safeWebNavigation(createAccountTitle, useCodeUri) { title, uri ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = uri
                    )
                )
            }
        }}

        val onJoin = remember(joinTitle, joinUri, webViewNavigationHandler) {{
            safeWebNavigation(joinTitle, joinUri) { title, uri ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = uri
                    )
                )
            }
        }}

        // Closing pops this screen off the back stack and returns to the previous destination.
        val onBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }

        CreateAccountScreen(
            onUseCodeClick = onUseCode,
            onJoinClick = onJoin,
            onClose = onBack
        )
    }

    // The deep link is registered only when recoverPasswordUri is non-null, and the same string is
    // used as the URI pattern. Otherwise the screen can only be reached by in-app navigation.
    composable(
        route = AuthenticationScreen.RecoverPassword.route,
        deepLinks = recoverPasswordUri?.let { listOf(
            navDeepLink { uriPattern = it }
        ) } ?: emptyList()
    ) {
        // Navigating to RecoverEmail keeps RecoverPassword on the back stack.
        val onRecoverEmail = remember(navController) {
            { navController.navigate(AuthenticationScreen.RecoverEmail.route) }
        }
        val onLogin = remember(navController) {
            { navController.navigateAndClearBackStack(AuthenticationScreen.Login.route) }
        }

        // Uses navigateUp rather than popBackStack, which matters when the screen was opened from
        // the deep link.
        val onBack: () -> Unit = remember(navController) {
            { navController.navigateUp() }
        }

        RecoverPasswordScreen(
            onForgotEmailClick = onRecoverEmail,
            onNavigateToLogin = onLogin,
            onCloseRequest = onBack
        )
    }

    composable(
        route = AuthenticationScreen.RecoverEmail.route
    ) {
        val joinTitle = stringResource(id = R.string.join_webview_title)

        // Returns to Login through the shared navigateAndClearBackStack helper, as RecoverPassword
        // does.
        val onLogin = remember(navController) {
            { navController.navigateAndClearBackStack(AuthenticationScreen.Login.route) }
        }

        // Unlike Login, this callback is always set, even when useCodeUri or joinUri is null.
        // CreateAccount then shows buttons whose clicks may do nothing.
        val onCreateAccount = remember(navController) {
            { navController.navigate(AuthenticationScreen.CreateAccount.route) }
        }

        val onJoin = remember(joinTitle, joinUri, webViewNavigationHandler) {{
            safeWebNavigation(joinTitle, joinUri) { title, uri ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = uri
                    )
                )
            }
        }}

        // Same action as onLogin, so a close request on this screen also goes back to Login.
        val onSignIn = remember(navController) {
            { navController.navigateAndClearBackStack(AuthenticationScreen.Login.route) }
        }

        RecoverEmailScreen(
            onLoginClick = onLogin,
            onCreateAccountClick = onCreateAccount,
            onJoinClick = onJoin,
            onCloseRequest = onSignIn
        )
    }
}

/**
 * Calls action only when both uri and action are non-null; otherwise it does nothing and reports
 * no error.
 */
private fun safeWebNavigation(
    title: String,
    uri: String?,
    action: ((title: String, uri: String) -> Unit)?,
) {
    uri?.let { action?.invoke(title, it) }
}
