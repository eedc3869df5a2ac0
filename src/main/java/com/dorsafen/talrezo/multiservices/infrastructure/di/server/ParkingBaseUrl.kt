/*
 * Dagger qualifier annotation kept in class files (BINARY) and not visible at runtime.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingBaseUrl
