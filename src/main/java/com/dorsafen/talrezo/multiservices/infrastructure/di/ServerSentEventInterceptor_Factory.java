/*
 * Builds ServerSentEventInterceptor objects by pulling an AbstractAuthenticationHeaderInterceptor
 * from a provider and passing it to the interceptor's constructor. The static create method wraps
 * a provider into a factory. get resolves the dependency at call time. newInstance lets callers
 * that already hold an interceptor skip the provider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServerSentEventInterceptor_Factory implements Factory<ServerSentEventInterceptor> {
  private final Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public ServerSentEventInterceptor_Factory(
      Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public ServerSentEventInterceptor get() {
    // Nothing is cached here, so every get call asks the provider again and constructs a new
    // ServerSentEventInterceptor around the result.
    return newInstance(sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static ServerSentEventInterceptor_Factory create(
      Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new ServerSentEventInterceptor_Factory(sessionAuthenticationHeaderInterceptorProvider);
  }

  public static ServerSentEventInterceptor newInstance(
      AbstractAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    return new ServerSentEventInterceptor(sessionAuthenticationHeaderInterceptor);
  }
}
