/*
 * Three transaction period settings; UserElectricConfig starts at NEVER, and CUSTOM sits beside
 * the fixed choices.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums

enum class UserTransactionPeriod {
    NEVER, ALWAYS, CUSTOM
}
