/*
 * Holds one shared UTC TimeZone, read as a property or through getTimezoneUtc().
 */
package com.dorsafen.commons.core.kotlin.timezone

import java.util.TimeZone

private const val UTC_TIME_ZONE = "UTC"
@get:JvmName("timezoneUtc")
val timezoneUtc = TimeZone.getTimeZone(UTC_TIME_ZONE)

fun getTimezoneUtc() = timezoneUtc
