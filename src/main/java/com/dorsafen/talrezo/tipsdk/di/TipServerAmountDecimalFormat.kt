/*
 * Dagger qualifier selecting the DecimalFormat binding built with a fixed English locale.
 */
package com.dorsafen.talrezo.tipsdk.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TipServerAmountDecimalFormat
