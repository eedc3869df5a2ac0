/*
 * Delegates map navigation to the same-named NavHostController extension imported from the
 * parkingsdk navigation extensions package.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingMap

internal suspend fun navigateToParkingMap(
    navController: NavHostController
) = navController.navigateToParkingMap()
