/*
 * Delegates map navigation to the same-named NavHostController extension imported from the
 * cooltrasdk package.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraMap

internal suspend fun navigateToCooltraMap(
    navController: NavHostController
) = navController.navigateToCooltraMap()
