/*
 * Builds the OkSse client for server-sent events from three inputs: an OkHttpClient.Builder, a
 * debug flag and a ServerSentEventInterceptor. get() resolves all three providers and passes them
 * to NotificationsSdkModule.provideOkSSE via the static provideOkSSE, which rejects a null result.
 * How the flag and the interceptor shape the client is decided in the module, not here.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.di.ServerSentEventInterceptor;
import com.here.oksse.OkSse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NotificationsSdkModule_ProvideOkSSEFactory implements Factory<OkSse> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Held as a provider of a boxed Boolean; the value is unboxed when it is passed to provideOkSSE.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<ServerSentEventInterceptor> serverSentEventInterceptorProvider;

  public NotificationsSdkModule_ProvideOkSSEFactory(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Boolean> isDebugProvider,
      Provider<ServerSentEventInterceptor> serverSentEventInterceptorProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.isDebugProvider = isDebugProvider;
    this.serverSentEventInterceptorProvider = serverSentEventInterceptorProvider;
  }

  @Override
  public OkSse get() {
    // If isDebugProvider returns null, unboxing into the boolean parameter throws
    // NullPointerException before the module is reached.
    return provideOkSSE(okHttpClientBuilderProvider.get(), isDebugProvider.get(), serverSentEventInterceptorProvider.get());
  }

  public static NotificationsSdkModule_ProvideOkSSEFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Boolean> isDebugProvider,
      Provider<ServerSentEventInterceptor> serverSentEventInterceptorProvider) {
    return new NotificationsSdkModule_ProvideOkSSEFactory(okHttpClientBuilderProvider, isDebugProvider, serverSentEventInterceptorProvider);
  }

  public static OkSse provideOkSSE(OkHttpClient.Builder okHttpClientBuilder, boolean isDebug,
      ServerSentEventInterceptor serverSentEventInterceptor) {
    return Preconditions.checkNotNullFromProvides(NotificationsSdkModule.INSTANCE.provideOkSSE(okHttpClientBuilder, isDebug, serverSentEventInterceptor));
  }
}
