/*
 * Dagger qualifier that picks out the base URL String used by CoreSdkModule's
 * ServiceManagementRetrofit.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AccessManagementBaseUrl
