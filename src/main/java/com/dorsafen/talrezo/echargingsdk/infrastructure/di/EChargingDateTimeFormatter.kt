package com.dorsafen.talrezo.echargingsdk.infrastructure.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Get e-changing specific datetime formatter
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class EChargingDateTimeFormatter
