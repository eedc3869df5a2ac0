/*
 * Qualifier that tells apart injected bindings of a shared type for the app id.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LinkAppId
