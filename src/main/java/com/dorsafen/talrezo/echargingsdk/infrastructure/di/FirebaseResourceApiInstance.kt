/*
 * Dagger qualifier that marks the IFirebaseResourcesApi binding provided by InfrastructureModule.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class FirebaseResourceApiInstance
