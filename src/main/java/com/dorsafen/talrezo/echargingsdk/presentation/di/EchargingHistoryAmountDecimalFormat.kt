/*
 * Dagger qualifier for the DecimalFormat that uses a space as currency separator.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EchargingHistoryAmountDecimalFormat
