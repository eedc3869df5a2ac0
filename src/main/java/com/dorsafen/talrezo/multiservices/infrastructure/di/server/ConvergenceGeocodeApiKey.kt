/*
 * Dagger qualifier that separates one binding from others of its type; binary retention keeps it
 * out of reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceGeocodeApiKey
