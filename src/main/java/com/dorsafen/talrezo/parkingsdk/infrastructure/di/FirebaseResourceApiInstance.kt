/*
 * Dagger qualifier that separates one Firebase resources API binding from other bindings of that
 * type.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FirebaseResourceApiInstance
