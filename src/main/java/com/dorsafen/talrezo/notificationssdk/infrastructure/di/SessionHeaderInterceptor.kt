/*
 * Dagger qualifier that keeps this binding apart from other bindings of the same type.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.di

import javax.inject.Qualifier

@Qualifier
internal annotation class SessionHeaderInterceptor
