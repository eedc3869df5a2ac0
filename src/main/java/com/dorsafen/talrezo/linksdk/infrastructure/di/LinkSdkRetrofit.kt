/*
 * Qualifier selecting the Retrofit instance that LinkServerModule turns into LinkService.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class LinkSdkRetrofit
