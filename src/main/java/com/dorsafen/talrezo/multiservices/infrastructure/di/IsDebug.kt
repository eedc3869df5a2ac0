package com.dorsafen.talrezo.multiservices.infrastructure.di

import javax.inject.Qualifier

/**
 * Marks the Boolean that tells a debug build; binary retention keeps it for Dagger.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsDebug
