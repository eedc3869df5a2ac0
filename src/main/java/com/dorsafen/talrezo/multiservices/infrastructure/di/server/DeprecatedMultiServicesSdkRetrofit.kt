/*
 * Dagger qualifier annotation; BINARY retention stores it in class files without exposing it to
 * reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeprecatedMultiServicesSdkRetrofit
