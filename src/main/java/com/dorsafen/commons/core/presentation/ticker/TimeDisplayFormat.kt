/*
 * Selects which time fields the countdown ticker formats and shows.
 */
package com.dorsafen.commons.core.presentation.ticker

/**
 * Format for display
 */
enum class TimeDisplayFormat {
    HOUR_MINUTE_SECOND,
    MINUTE_SECOND,
    SECOND
}
