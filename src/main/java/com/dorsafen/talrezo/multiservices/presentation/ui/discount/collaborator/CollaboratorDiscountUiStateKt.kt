/*
 * Sets new countdown text on a Data state through copy; Loading and Error come back unchanged.
 */
@file:JvmName("CollaboratorDiscountUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator

fun CollaboratorDiscountUiState.reduce(counterTimeFormatted: String?): CollaboratorDiscountUiState {
    return when (this) {
        is CollaboratorDiscountUiState.Data -> copy(counterTimeFormatted = counterTimeFormatted)
        else -> this
    }
}
