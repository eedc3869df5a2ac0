/*
 * Chooses which fields Chronometer prints: hours, minutes and seconds, minutes and seconds, or
 * seconds only.
 */
package com.dorsafen.commons.core.presentation.chronometer

enum class ChronometerDisplayFormat {
    HOUR_MINUTE_SECOND,
    MINUTE_SECOND,
    SECOND
}
