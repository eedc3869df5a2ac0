/*
 * Creates a Retrofit.Builder, not a finished Retrofit, from an OkHttpClient.Builder, a debug flag,
 * a GsonBuilder and a SessionAuthenticationHeaderInterceptor by delegating to CommonServerModule.
 * Unlike the Retrofit factories here, it takes no base URL among its inputs. The factory keeps the
 * four providers and resolves them only when get is called. create wires them in, and
 * provideRetrofitBuilder takes resolved values directly.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CommonServerModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * This dependency is requested by the concrete SessionAuthenticationHeaderInterceptor type.
   * ServerSentEventInterceptor_Factory instead asks for the abstract
   * AbstractAuthenticationHeaderInterceptor.
   */
  private final Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public CommonServerModule_ProvideRetrofitBuilderFactory(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Boolean> isDebugProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.isDebugProvider = isDebugProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Providers are resolved in argument order on every call. The Boolean from isDebugProvider is
    // unboxed, so a null value throws NullPointerException.
    return provideRetrofitBuilder(okHttpClientBuilderProvider.get(), isDebugProvider.get(), gsonBuilderProvider.get(), sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static CommonServerModule_ProvideRetrofitBuilderFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<Boolean> isDebugProvider,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new CommonServerModule_ProvideRetrofitBuilderFactory(okHttpClientBuilderProvider, isDebugProvider, gsonBuilderProvider, sessionAuthenticationHeaderInterceptorProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient.Builder okHttpClientBuilder,
      boolean isDebug, GsonBuilder gsonBuilder,
      SessionAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    // checkNotNullFromProvides turns a null builder from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonServerModule.INSTANCE.provideRetrofitBuilder(okHttpClientBuilder, isDebug, gsonBuilder, sessionAuthenticationHeaderInterceptor));
  }
}
