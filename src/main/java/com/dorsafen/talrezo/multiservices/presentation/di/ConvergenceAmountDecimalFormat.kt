/*
 * Dagger qualifier for the DecimalFormat that formats amounts with at most one fraction digit.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceAmountDecimalFormat
