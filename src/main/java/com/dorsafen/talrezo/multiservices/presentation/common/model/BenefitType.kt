/*
 * Lists two benefit kinds, each with a string value and position: COLIBRI 0, BP 1.
 */
package com.dorsafen.talrezo.multiservices.presentation.common.model

enum class BenefitType(val value: String, val position: Int) {
    COLIBRI(
        value = "areas-de-conforto-colibri",
        position = 0
    ),
    BP(
        value = "bp",
        position = 1
    )
}
