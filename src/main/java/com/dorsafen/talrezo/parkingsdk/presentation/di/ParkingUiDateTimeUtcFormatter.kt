/*
 * Hilt qualifier for the formatter fixed to localePortugal and timezoneUtc.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingUiDateTimeUtcFormatter
