/*
 * Dagger qualifier for the Portuguese-locale date-time formatter on the device time zone.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceUiDateTimeDefaultFormatter
