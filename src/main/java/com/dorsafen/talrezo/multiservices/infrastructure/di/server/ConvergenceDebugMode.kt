/*
 * Dagger qualifier for the Boolean debug flag passed as isDebug to
 * RetrofitDependencies.getRetrofitBuilder.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceDebugMode
