/*
 * Names three times of day: morning, afternoon and night.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.model

enum class TimeOfDay {
    MORNING,
    AFTERNOON,
    NIGHT,
}
