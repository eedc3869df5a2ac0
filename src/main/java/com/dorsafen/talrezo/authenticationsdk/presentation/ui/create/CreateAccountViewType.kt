/*
 * The screens the create-account flow can show, including two error outcomes.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create

enum class CreateAccountViewType {
    CONFIRM_NIF,
    CONTACT_INSTRUCTION,
    NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT,
    ACCOUNT_ALREADY_EXISTS_WITH_NIF
}
