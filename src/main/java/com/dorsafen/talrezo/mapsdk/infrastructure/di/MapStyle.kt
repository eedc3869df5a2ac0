/*
 * Dagger qualifier with binary retention for telling same-typed bindings apart.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MapStyle
