/*
 * Dagger qualifier annotation, retained in class files only (BINARY) and invisible to reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NotificationsPushBaseUrl
