/*
 * Dagger qualifier annotation whose BINARY retention keeps it out of runtime reflection.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LinkBaseUrl
