/*
 * Dagger qualifier annotation whose BINARY retention leaves it absent from runtime reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ParkingHelperBaseUrl
