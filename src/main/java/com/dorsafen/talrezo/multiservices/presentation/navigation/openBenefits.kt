/*
 * Navigates to the benefits destination using the route string defined on Screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

fun openBenefits(
    navController: NavController
) {
    navController.navigate(Screen.Benefits.route)
}
