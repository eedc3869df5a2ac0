/*
 * Hilt qualifier for the DecimalFormat that shows amounts with a currency symbol.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingAmountDecimalFormat
