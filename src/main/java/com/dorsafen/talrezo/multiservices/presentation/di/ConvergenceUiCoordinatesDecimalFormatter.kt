/*
 * Dagger qualifier for the US-locale DecimalFormat used for map coordinates.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceUiCoordinatesDecimalFormatter
