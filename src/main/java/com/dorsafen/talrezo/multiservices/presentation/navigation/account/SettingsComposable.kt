/*
 * Registers the account settings destinations: the settings screen and its password, email and
 * phone number sub-screens. The settings screen hands its clicks to the nav controller or to the
 * web view handler. A successful phone number change is reported back through saved state. The
 * phone number screen writes a Boolean into the settings entry's SavedStateHandle before popping.
 * Settings reads that Boolean from its own entry on each resume and passes it to SettingsScreen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.account

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.ChangeEmailScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword.ChangePasswordScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement.PhoneNumberManagementScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings.SettingsScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * Key shared by the writer and the reader of the phone-change flag; both must use the same string.
 */
private const val PHONE_NUMBER_CHANGED = "phoneNumberChanged"

fun NavGraphBuilder.settingsComposable(
    navController: NavHostController,
    bottomNavigationBarHeight: Dp,
    webViewNavigationHandler: WebViewNavigationHandler,
    onLogoutAction: () -> Unit
) {
    composable(Screen.Settings.route) {
        val lifecycleEvent = rememberLifecycleEvent()
        // Starts false and is only refreshed on resume. rememberSaveable keeps the last value
        // across configuration changes.
        val isPhonePendingValidation = rememberSaveable { mutableStateOf(false) }

        // For the phone number, a non-null value such as "123" is appended as ?phoneNumber=123. A
        // null value yields the bare route, which still matches the destination below because its
        // argument is optional.
        SettingsScreen(
            bottomPadding = bottomNavigationBarHeight,
            isPhoneNumberChanged = isPhonePendingValidation.value,
            onChangePasswordClick = { navController.navigate(Screen.ChangePassword.route) },
            onChangeEmailClick = { navController.navigate(Screen.ChangeEmail.route) },
            onPhoneNumberClick = { phoneNumber ->
                val route =
                    if (phoneNumber != null) "${Screen.PhoneNumberManagement.route}?phoneNumber=$phoneNumber"
                    else Screen.PhoneNumberManagement.route

                navController.navigate(route)
            },
            onWebLinkClicked = { title, endpoint, isGestureEnabled ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint,
                        domStorageEnabled = isGestureEnabled
                    )
                )
            },
            onNotificationSettingsClicked = {
                navController.navigate(Screen.NotificationsConfig.route)
            },
            onBackClick = { navController.navigateUp() }
        )

        // Picks up the flag left by the phone number screen when returning to this screen
        LaunchedEffect(lifecycleEvent) {
            // Returning from the popped phone number screen resumes this entry, so the flag
            // written there is visible now. Nothing here removes the key, so later resumes keep
            // reading the same value.
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                isPhonePendingValidation.value = navController.isPhoneNumberChanged()
            }
        }
    }

    composable(Screen.ChangePassword.route) {
        ChangePasswordScreen(
            onCloseRequest = { navController.navigateUp() },
            onLogoutAction = onLogoutAction
        )
    }

    composable(Screen.ChangeEmail.route) {
        ChangeEmailScreen(
            onClose = { navController.navigateUp() }
        )
    }

    // The query-style argument lets one destination serve both the bare route and the route with a
    // phone number.
    composable(
        route = "${Screen.PhoneNumberManagement.route}?phoneNumber={phoneNumber}",
        arguments = listOf(
            navArgument("phoneNumber") {
                type = NavType.StringType
                // Nullable with a null default, so navigating without ?phoneNumber= is accepted.
                nullable = true
                defaultValue = null
            }
        )
    ) {
        // When the phone number changes, the flag is set before navigateUp, while
        // previousBackStackEntry is still the settings entry.
        PhoneNumberManagementScreen(
            onContactsClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint
                    )
                )
            },
            onPhoneNumberChanged = {
                navController.setPhoneNumberChanged()

                navController.navigateUp()
            },
            onClose = { navController.navigateUp() }
        )
    }
}

/**
 * Writes into the entry below the current one. If there is no previous entry or saved state, the
 * safe calls make this do nothing.
 */
private fun NavHostController.setPhoneNumberChanged() {
    previousBackStackEntry?.savedStateHandle?.set(PHONE_NUMBER_CHANGED, true)
}

/**
 * A missing entry, a missing key or a non-Boolean lookup result falls back to false.
 */
internal fun NavHostController.isPhoneNumberChanged() =
    currentBackStackEntry?.savedStateHandle?.get<Boolean>(PHONE_NUMBER_CHANGED) ?: false
