/*
 * Dagger qualifier for the main Convergence Retrofit, from which all five Convergence API services
 * are created.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceRetrofit
