/*
 * Qualifier that tags which DateTimeFormatter binding Dagger should inject.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CooltraUiDateTimeFormatter
