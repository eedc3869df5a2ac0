/*
 * Sub-screens of the add-user flow, pushed onto and popped from the navigation stack.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

enum class AddUserViewType {
    ADD_USER,
    PARKING,
    ELECTRIC,
    AUTHORIZED_VEHICLES,
    CONTRACT,
    PAYMENT_METHOD,
    INVOICING,
    TARIFF,
}
