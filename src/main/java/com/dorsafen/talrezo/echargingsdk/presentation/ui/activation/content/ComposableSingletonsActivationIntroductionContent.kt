/*
 * Holds composable lambdas that show the introduction step with no energy price and a do-nothing
 * continue action, either bare or inside a Material 3 Surface.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActivationIntroductionContent {
    @JvmField
    val content: @Composable () -> Unit = {
        ActivationIntroductionContent(energyPrice = null, onContinueClick = {})
    }

    @JvmField
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = content
        )
    }
}
