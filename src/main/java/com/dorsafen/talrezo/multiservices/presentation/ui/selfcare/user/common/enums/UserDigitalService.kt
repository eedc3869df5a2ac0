/*
 * Two constants, PARKING and ELECTRIC, naming the digital services a user can have.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums

enum class UserDigitalService {
    PARKING, ELECTRIC
}
