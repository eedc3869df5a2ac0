/*
 * Navigates the given controller to the route defined by Screen.Account.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

internal suspend fun navigateToAccount(
    navController: NavHostController
) = navController.navigate(route = Screen.Account.route)
