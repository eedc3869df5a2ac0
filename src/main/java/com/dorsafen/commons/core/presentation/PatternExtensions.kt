package com.dorsafen.commons.core.presentation

import android.util.Patterns

fun String.matchesEmailPattern(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Two letters of country, two check digits and 11 to 30 letters or digits, spaces aside. */
fun String.matchesIbanStandardPattern(): Boolean =
    replace(" ", "").uppercase().matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}".toRegex())
