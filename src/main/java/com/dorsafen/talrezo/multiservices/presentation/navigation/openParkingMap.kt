/*
 * Opens the parking map through the parking SDK's navigation extension, which holds the route
 * details.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingMap

fun openParkingMap(
    navController: NavController
) {
    navController.navigateToParkingMap()
}
