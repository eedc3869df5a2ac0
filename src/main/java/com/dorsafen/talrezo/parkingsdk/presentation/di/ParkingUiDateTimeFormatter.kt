/*
 * Hilt qualifier for the formatter using the default locale and time zone.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingUiDateTimeFormatter
