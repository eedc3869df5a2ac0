/*
 * Dagger qualifier for the Boolean that decides which OkHttpClient builder
 * CommonServerModule.provideOkHttpClient returns.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceSSLRequired
