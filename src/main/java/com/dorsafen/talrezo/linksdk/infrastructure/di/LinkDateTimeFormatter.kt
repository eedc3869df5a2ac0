/*
 * Qualifier marking the Portugal/UTC formatter that HistoryMapper injects.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class LinkDateTimeFormatter
