/*
 * Composable lambdas showing the payment-method error screen, where both the message-center and
 * close callbacks do nothing.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.error

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val paymentMethodErrorScreenDefault = @Composable {
    PaymentMethodErrorScreen(onNavigateToMessageCenter = {}, onClose = {})
}

internal val paymentMethodErrorScreenInSurface = @Composable {
    // Variant of the default lambda, wrapped in a Surface.
    Surface(content = paymentMethodErrorScreenDefault)
}
