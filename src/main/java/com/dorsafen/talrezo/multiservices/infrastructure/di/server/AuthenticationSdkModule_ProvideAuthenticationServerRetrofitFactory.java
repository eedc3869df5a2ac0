/*
 * Produces a Retrofit for the authentication server by collecting an OkHttpClient.Builder, a base
 * URL string and a debug flag from three providers and handing them to AuthenticationSdkModule.
 * get resolves the providers on each call. The static provideAuthenticationServerRetrofit can be
 * called directly with concrete values.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthenticationSdkModule_ProvideAuthenticationServerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Boolean> isDebugProvider;

  public AuthenticationSdkModule_ProvideAuthenticationServerRetrofitFactory(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved left to right in argument order. The Boolean from isDebugProvider is
    // unboxed to boolean, so a null value would throw NullPointerException here.
    return provideAuthenticationServerRetrofit(okHttpClientBuilderProvider.get(), baseUrlProvider.get(), isDebugProvider.get());
  }

  public static AuthenticationSdkModule_ProvideAuthenticationServerRetrofitFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider) {
    return new AuthenticationSdkModule_ProvideAuthenticationServerRetrofitFactory(okHttpClientBuilderProvider, baseUrlProvider, isDebugProvider);
  }

  public static Retrofit provideAuthenticationServerRetrofit(OkHttpClient.Builder okHttpClientBuilder,
      String baseUrl, boolean isDebug) {
    // A null result from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(AuthenticationSdkModule.INSTANCE.provideAuthenticationServerRetrofit(okHttpClientBuilder, baseUrl, isDebug));
  }
}
