package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

/**
 * Module-internal; reordering constants changes their ordinals and values() order.
 */
internal enum class UserType {
    PARTICULAR,
    BUSINESS
}
