/*
 * Pairs a plate string with a flag for a special format, both defaulted.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model

data class LicensePlate(
    val plate: String = "",
    val isSpecialFormat: Boolean = false
)
