/*
 * Builds a Retrofit through ConvergenceServerModule.provideDeprecatedRetrofit from a base URL, a
 * debug flag, an OkHttpClient.Builder and a SessionAuthenticationHeaderInterceptor, each drawn
 * from its own provider. Its parameter order puts the base URL first, while the
 * AuthenticationSdkModule factories lead with the client builder. Calls to the static method
 * therefore must match arguments by type and position, not by habit. The output type matches the
 * Retrofit input of the Convergence service factories in this document.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideDeprecatedRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public ConvergenceServerModule_ProvideDeprecatedRetrofitFactory(
      Provider<String> baseUrlProvider, Provider<Boolean> isDebugProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.isDebugProvider = isDebugProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Providers resolve left to right, base URL first. The Boolean from isDebugProvider is
    // unboxed, so a null value throws NullPointerException before the module runs.
    return provideDeprecatedRetrofit(baseUrlProvider.get(), isDebugProvider.get(), okHttpClientBuilderProvider.get(), sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static ConvergenceServerModule_ProvideDeprecatedRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Boolean> isDebugProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new ConvergenceServerModule_ProvideDeprecatedRetrofitFactory(baseUrlProvider, isDebugProvider, okHttpClientBuilderProvider, sessionAuthenticationHeaderInterceptorProvider);
  }

  public static Retrofit provideDeprecatedRetrofit(String baseUrl, boolean isDebug,
      OkHttpClient.Builder okHttpClientBuilder,
      SessionAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    // The module result is null-checked, so callers get either a Retrofit or a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideDeprecatedRetrofit(baseUrl, isDebug, okHttpClientBuilder, sessionAuthenticationHeaderInterceptor));
  }
}
