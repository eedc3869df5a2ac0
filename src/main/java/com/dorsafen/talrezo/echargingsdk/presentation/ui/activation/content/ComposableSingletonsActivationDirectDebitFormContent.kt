/*
 * Holds ready-made composable lambdas for the direct debit form, fed with an empty name and email,
 * no request and an individual account, with the button flag and every validity flag false.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsActivationDirectDebitFormContent {
    @JvmField
    val content: @Composable () -> Unit = {
        ActivationDirectDebitFormContent(
            accountName = "",
            accountEmail = "",
            request = null,
            isIndividual = true,
            isButtonEnable = false,
            isNameValid = false,
            isIbanValid = false,
            isEmailValid = false,
            onValidateForm = { _, _, _, _ -> },
            onUpdateDirectDebit = {},
            onBackClick = {}
        )
    }

    /**
     * Draws the same form inside a Material 3 Surface with its default themed background.
     */
    @JvmField
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = content
        )
    }
}
