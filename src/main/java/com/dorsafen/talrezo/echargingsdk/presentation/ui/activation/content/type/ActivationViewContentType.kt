/*
 * Names the activation screens that ActivationUiState pushes onto and pops from its screen stack.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.type

enum class ActivationViewContentType {
    INTRODUCTION,
    TARIFF_SELECTION,
    DIRECT_DEBIT_FORM,
    ASSOCIATE_INFO,
    DIRECT_DEBIT_SELECTION,
    CONFIRMATION,
    SUCCESS,
}
