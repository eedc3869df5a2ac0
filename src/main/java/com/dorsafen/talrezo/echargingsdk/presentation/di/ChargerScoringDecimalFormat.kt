/*
 * Dagger qualifier for the second DecimalFormat that has zero to one fraction digit.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChargerScoringDecimalFormat
