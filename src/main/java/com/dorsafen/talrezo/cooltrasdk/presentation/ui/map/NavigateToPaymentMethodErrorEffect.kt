/*
 * Suspend effect that ignores its coroutine scope and simply runs the payment-method-error
 * navigation callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import kotlinx.coroutines.CoroutineScope

class NavigateToPaymentMethodErrorEffect(
    private val onNavigateToPaymentMethodError: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onNavigateToPaymentMethodError()
    }
}
