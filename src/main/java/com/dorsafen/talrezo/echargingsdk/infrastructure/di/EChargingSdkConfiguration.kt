/*
 * Dagger qualifier annotation, kept in class files, that selects one binding among several of the
 * same type.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class EChargingSdkConfiguration
