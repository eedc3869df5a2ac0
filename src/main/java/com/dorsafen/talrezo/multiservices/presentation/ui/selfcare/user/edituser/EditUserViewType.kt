/*
 * Lists the screens that the edit-user flow can stack and navigate between.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

enum class EditUserViewType {
    USER_PROFILE,
    EDIT_USER,
    PARKING,
    ELECTRIC,
    AUTHORIZED_VEHICLES,
    CONTRACT,
    PAYMENT_METHOD,
    TARIFF
}
