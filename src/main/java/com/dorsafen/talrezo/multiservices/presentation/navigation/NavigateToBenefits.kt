/*
 * Navigates the given controller to the route defined by Screen.Benefits.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

internal suspend fun navigateToBenefits(
    navController: NavHostController
) = navController.navigate(route = Screen.Benefits.route)
