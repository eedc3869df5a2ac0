/*
 * Internal qualifier separating a language binding from same-typed bindings.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class LinkLanguage
