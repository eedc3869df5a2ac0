/*
 * Dagger qualifier for the Portugal-locale DateTimeFormatter that uses the default time zone.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EchargingUiDateTimeFormatter
