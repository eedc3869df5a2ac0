/*
 * Dagger qualifier for the DateTimeFormatter with Portugal locale and UTC time zone from
 * CommonServerModule.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConvergenceServerDateTimeFormatter
