/*
 * Opens the e-charging map through the SDK's own navigation extension, so the route details stay
 * in that package.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateToEchargingMap

fun openEchargingMap(navController: NavController) {
    navController.navigateToEchargingMap()
}
