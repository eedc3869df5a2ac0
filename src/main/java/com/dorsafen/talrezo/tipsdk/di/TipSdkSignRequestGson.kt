/*
 * Dagger qualifier selecting the Gson binding built with HTML escaping disabled.
 */
package com.dorsafen.talrezo.tipsdk.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TipSdkSignRequestGson
