/*
 * Dagger qualifier for the currency DecimalFormat that shows the symbol after a space separator.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceUiDecimalFormatter
