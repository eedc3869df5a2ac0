/*
 * Qualifier used to tell apart one binding of a shared type.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoreSdkLocationsFileName
