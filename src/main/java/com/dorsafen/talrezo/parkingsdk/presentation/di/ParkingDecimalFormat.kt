/*
 * Hilt qualifier for the one-decimal DecimalFormat without a currency.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingDecimalFormat
