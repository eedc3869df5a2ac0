/*
 * Defines a fixed set of exactly two user kinds: PARTICULAR and BUSINESS.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

enum class UserType {
    PARTICULAR,
    BUSINESS
}
