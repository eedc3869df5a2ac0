/*
 * Holds ready-made composable lambdas for the digital services info step. They pass null contract
 * and phone models, an empty masked IBAN and both dropdowns enabled, and every callback does
 * nothing.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActivationDigitalServicesInfoContent {
    @JvmField
    val content: @Composable () -> Unit = {
        ActivationDigitalServicesInfoContent(
            contractModel = null,
            maskedIban = "",
            enableContracts = true,
            enablePaymentMethods = true,
            phoneNumberEditableModel = null,
            isPhoneNumberValid = false,
            onValidatePhoneNumber = {},
            onContractsDropdownClick = {},
            onPaymentMethodsDropdownClick = {},
            onContinueClick = {},
            onBackClick = {}
        )
    }

    /**
     * Draws the same content lambda inside a Material 3 Surface, so it sits on the Surface's
     * themed background.
     */
    @JvmField
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = content
        )
    }
}
