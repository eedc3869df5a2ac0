/*
 * Enters the transports SDK through its own navigation extension, which holds the route details.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

import com.dorsafen.talrezo.transportssdk.presentation.navigation.navigateToTransportsSdk

fun openTransportsSdk(
    navController: NavController
) {
    navController.navigateToTransportsSdk()
}
