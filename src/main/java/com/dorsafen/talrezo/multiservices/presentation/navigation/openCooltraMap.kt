/*
 * Opens the scooter map by delegating to the extension from the imported SDK package, which
 * supplies its route.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraMap

fun openCooltraMap(
    navController: NavController
) {
    navController.navigateToCooltraMap()
}
