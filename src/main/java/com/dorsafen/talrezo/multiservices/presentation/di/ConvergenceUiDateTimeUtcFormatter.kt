/*
 * Dagger qualifier for the Portuguese-locale date-time formatter pinned to UTC.
 */
package com.dorsafen.talrezo.multiservices.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceUiDateTimeUtcFormatter
