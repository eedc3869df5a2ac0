/*
 * Holds one shared composable lambda that draws DefaultErrorIllustration.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.runtime.Composable

object ComposableSingletonsErrorState {

    internal val defaultErrorIllustration: @Composable () -> Unit = {

        DefaultErrorIllustration()
    }
}
