/*
 * Connects each action on the account screen to where it leads. Some actions go to in-app routes
 * through navController. Others open a web screen through webViewNavigationHandler, with a title
 * and endpoint read from string resources. Logout is passed straight to the lambda the caller
 * supplies. The host calls an instance as a composable with the destination's scope and back-stack
 * entry, and every callback reads the dependencies held by the constructor.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.account.AccountScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * The constructor values stay fixed for the life of the instance. Every recomposition of invoke
 * builds new lambdas that capture this same controller, handler and context.
 */
internal class AccountRouteContent(
    private val bottomNavigationBarHeight: Dp,
    private val navController: NavHostController,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val context: Context,
    private val onLogoutAction: () -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Contacts and FAQs reuse the title and endpoint given by the screen and leave
        // domStorageEnabled at the WebScreenNavData default. The add-user, edit-user and
        // message-center helpers below set it to true.
        AccountScreen(
            onDigitalServicesClick = { fiscalNumber, hasRewardCard ->
                if (fiscalNumber == null) {
                    navController.navigate(Screen.Profiles.route)
                } else if (fiscalNumber.isNotEmpty()) {
                    navController.navigateToNonPersonalProfileScreen(fiscalNumber)
                } else if (fiscalNumber.isEmpty()) {
                    navController.navigate(Screen.DigitalServices.createRoutePath(hasRewardCard))
                }
            },
            onModalitiesClick = {
                navController.navigate(Screen.Modalities.route)
            },
            bottomBarHeight = bottomNavigationBarHeight,
            onPersonalAreaClick = {
                navController.navigate(Screen.PersonalArea.route)
            },
            onSettingsClick = {
                navController.navigate(Screen.Settings.route)
            },
            onAddUserClick = {
                openAddUser(webViewNavigationHandler, context)
            },
            onEditUserClick = { name, id ->
                openEditUser(webViewNavigationHandler, context, name, id)
            },
            onContactsClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint,
                    ),
                )
            },
            onFAQsClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint,
                    ),
                )
            },
            onAboutClick = {
                navController.navigate(Screen.About.route)
            },
            onLogout = onLogoutAction,
            onNavigateToMessageCenter = {
                openMessageCenter(webViewNavigationHandler, context)
            },
        )
    }

    /**
     * Both the title and the endpoint come from resources, so the add-user page is the same for
     * every account.
     */
    private fun openAddUser(
        webViewNavigationHandler: WebViewNavigationHandler,
        context: Context,
    ) {
        val title = context.getString(R.string.add_user_top_bar_title)
        val endpoint = context.getString(R.string.add_user_endpoint)
        webViewNavigationHandler.handle(
            navData =
                WebScreenNavData(
                    title = title,
                    endpoint = endpoint,
                    domStorageEnabled = true,
                ),
        )
    }

    /**
     * The title comes from the user's name, not from a resource, so the web screen header shows
     * the person being edited.
     */
    private fun openEditUser(
        webViewNavigationHandler: WebViewNavigationHandler,
        context: Context,
        name: String,
        id: String,
    ) {
        // The resource acts as a format string, with id filled in as its first argument to build a
        // per-user endpoint.
        val endpoint = context.getString(R.string.edit_user_details_endpoint, id)
        webViewNavigationHandler.handle(
            navData =
                WebScreenNavData(
                    title = name,
                    endpoint = endpoint,
                    domStorageEnabled = true,
                ),
        )
    }

    /**
     * Works like openAddUser, with fixed resource strings and DOM storage turned on for the
     * message-center page.
     */
    private fun openMessageCenter(
        webViewNavigationHandler: WebViewNavigationHandler,
        context: Context,
    ) {
        val title = context.getString(R.string.message_center_label)
        val endpoint = context.getString(R.string.message_center_screen_endpoint)
        webViewNavigationHandler.handle(
            navData =
                WebScreenNavData(
                    title = title,
                    endpoint = endpoint,
                    domStorageEnabled = true,
                ),
        )
    }
}
