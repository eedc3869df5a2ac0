/*
 * Names the two account states: active and pending.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

enum class AccountType {
    ACTIVE, PENDING
}
