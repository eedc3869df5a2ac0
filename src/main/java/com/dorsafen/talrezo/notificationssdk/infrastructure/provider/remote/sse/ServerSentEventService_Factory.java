/*
 * Assembles ServerSentEventService instances for Dagger from four providers: the OkSse client, the
 * SDK configuration provider, a coroutine dispatcher and an authentication header interceptor
 * typed as the abstract base. Unlike the factories that consume this service, this one resolves
 * every dependency eagerly on each get. The other factories in this document defer the service by
 * wrapping their provider of it in DoubleCheck.lazy, so when that provider is this factory, get
 * runs only on the first Lazy.get.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse;

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor;
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider;
import com.here.oksse.OkSse;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServerSentEventService_Factory implements Factory<ServerSentEventService> {
  private final Provider<OkSse> okSseProvider;

  private final Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider;

  /**
   * Typed only as CoroutineDispatcher; which dispatcher arrives depends on the binding that
   * supplies it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Accepts any AbstractAuthenticationHeaderInterceptor subclass that the binding supplies.
   */
  private final Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public ServerSentEventService_Factory(Provider<OkSse> okSseProvider,
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.okSseProvider = okSseProvider;
    this.notificationsSdkConfigurationProvider = notificationsSdkConfigurationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public ServerSentEventService get() {
    // All four lookups happen on every call, in argument order: client, configuration, dispatcher,
    // interceptor. If one throws, the later ones are not requested and no service is built.
    return newInstance(okSseProvider.get(), notificationsSdkConfigurationProvider.get(), ioDispatcherProvider.get(), sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static ServerSentEventService_Factory create(Provider<OkSse> okSseProvider,
      Provider<NotificationsSdkConfigurationProvider> notificationsSdkConfigurationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AbstractAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new ServerSentEventService_Factory(okSseProvider, notificationsSdkConfigurationProvider, ioDispatcherProvider, sessionAuthenticationHeaderInterceptorProvider);
  }

  public static ServerSentEventService newInstance(OkSse okSse,
      NotificationsSdkConfigurationProvider notificationsSdkConfigurationProvider,
      CoroutineDispatcher ioDispatcher,
      AbstractAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    return new ServerSentEventService(okSse, notificationsSdkConfigurationProvider, ioDispatcher, sessionAuthenticationHeaderInterceptor);
  }
}
