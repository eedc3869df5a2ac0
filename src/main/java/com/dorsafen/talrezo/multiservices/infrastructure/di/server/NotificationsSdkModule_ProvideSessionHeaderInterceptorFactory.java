/*
 * Exposes a SessionAuthenticationHeaderInterceptor under the
 * AbstractAuthenticationHeaderInterceptor type, so code asking for the abstract type gets whatever
 * the module returns for the session interceptor. get() resolves the session interceptor provider
 * and hands the result to NotificationsSdkModule.provideSessionHeaderInterceptor via the static
 * method of the same name.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationsSdkModule_ProvideSessionHeaderInterceptorFactory implements Factory<AbstractAuthenticationHeaderInterceptor> {
  /**
   * Typed to the concrete session interceptor; the widening to the abstract type happens in the
   * module method's return type.
   */
  private final Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public NotificationsSdkModule_ProvideSessionHeaderInterceptorFactory(
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public AbstractAuthenticationHeaderInterceptor get() {
    return provideSessionHeaderInterceptor(sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static NotificationsSdkModule_ProvideSessionHeaderInterceptorFactory create(
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new NotificationsSdkModule_ProvideSessionHeaderInterceptorFactory(sessionAuthenticationHeaderInterceptorProvider);
  }

  public static AbstractAuthenticationHeaderInterceptor provideSessionHeaderInterceptor(
      SessionAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    // Whatever object the module returns is passed on as is after the null check; a null result
    // throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(NotificationsSdkModule.INSTANCE.provideSessionHeaderInterceptor(sessionAuthenticationHeaderInterceptor));
  }
}
