/*
 * Delegates map navigation to the same-named NavHostController extension imported from the
 * echargingsdk map navigation package.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateToEchargingMap

internal suspend fun navigateToEchargingMap(
    navController: NavHostController
) = navController.navigateToEchargingMap()
