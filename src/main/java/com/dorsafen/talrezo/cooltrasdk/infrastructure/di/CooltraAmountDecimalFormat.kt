/*
 * Dagger qualifier for the DecimalFormat that formats Cooltra transaction costs.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CooltraAmountDecimalFormat
