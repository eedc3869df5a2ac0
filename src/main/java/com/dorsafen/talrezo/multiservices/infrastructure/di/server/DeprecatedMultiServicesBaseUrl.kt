/*
 * Dagger qualifier annotation; BINARY retention keeps it in class files but hides it from
 * reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DeprecatedMultiServicesBaseUrl
