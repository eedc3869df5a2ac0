/*
 * Qualifier annotation that marks one binding among others of the same type.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppName
