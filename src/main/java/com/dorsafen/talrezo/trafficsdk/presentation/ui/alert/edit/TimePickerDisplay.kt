/*
 * Two values marking which bound, FROM or TO, a time picker shows.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

internal enum class TimePickerDisplay {
    FROM,
    TO
}
