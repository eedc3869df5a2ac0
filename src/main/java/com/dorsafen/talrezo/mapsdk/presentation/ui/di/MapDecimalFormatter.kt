/*
 * Dagger qualifier that tags the DecimalFormat provided by MapUiModule.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MapDecimalFormatter
