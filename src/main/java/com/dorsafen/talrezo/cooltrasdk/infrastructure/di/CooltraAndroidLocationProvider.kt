/*
 * Dagger qualifier for the AndroidLocationProvider singleton that CooltraSdkModule provides.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CooltraAndroidLocationProvider
