/*
 * Wraps the root navigation graph in the app theme and a Material 3 surface, handing it the
 * NavHostController that the caller created and remembers.
 */
@file:JvmName("MainActivityKt")

package com.dorsafen.talrezo.multiservices.presentation.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.navigation.RootNavigationGraph
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun ApplicationScreen(
    navHostController: NavHostController
) {
    TalreZoTheme {
        Surface {
            RootNavigationGraph(navHostController)
        }
    }
}
