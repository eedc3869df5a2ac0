/*
 * Dagger qualifier for the DecimalFormat that has up to four fraction digits.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EchargingSocketAmountDecimalFormat
