/*
 * Holds one shared composable lambda that draws NoConnectivityErrorIllustration, built once.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectivityErrorState {

    internal val noConnectivityErrorIllustration: @Composable () -> Unit = {

        NoConnectivityErrorIllustration()
    }
}
