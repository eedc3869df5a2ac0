/*
 * Seven serializable day constants, Monday first, so MONDAY has ordinal 0 and SUNDAY 6.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.enums

import java.io.Serializable

enum class WeekDay : Serializable {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    companion object
}
