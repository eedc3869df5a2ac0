/*
 * Builds the Retrofit for the login management server from five dependencies: an
 * OkHttpClient.Builder, a base URL, a debug flag, a GsonBuilder and a
 * SessionAuthenticationHeaderInterceptor, all passed on to AuthenticationSdkModule. The factory
 * holds only providers, so nothing is resolved until get runs. create is the static entry that
 * wires the providers in, and provideLoginManagementServerRetrofit accepts values that are already
 * resolved.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor.SessionAuthenticationHeaderInterceptor;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AuthenticationSdkModule_ProvideLoginManagementServerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Boolean> isDebugProvider;

  /**
   * Unlike the authentication-server factory above, this one also takes a GsonBuilder and a
   * session header interceptor as inputs.
   */
  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider;

  public AuthenticationSdkModule_ProvideLoginManagementServerRetrofitFactory(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider, Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.isDebugProvider = isDebugProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.sessionAuthenticationHeaderInterceptorProvider = sessionAuthenticationHeaderInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all five providers in argument order and builds a fresh Retrofit through
    // the module. The Boolean from isDebugProvider is auto-unboxed, so a null there throws
    // NullPointerException before the module is reached.
    return provideLoginManagementServerRetrofit(okHttpClientBuilderProvider.get(), baseUrlProvider.get(), isDebugProvider.get(), gsonBuilderProvider.get(), sessionAuthenticationHeaderInterceptorProvider.get());
  }

  public static AuthenticationSdkModule_ProvideLoginManagementServerRetrofitFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider, Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SessionAuthenticationHeaderInterceptor> sessionAuthenticationHeaderInterceptorProvider) {
    return new AuthenticationSdkModule_ProvideLoginManagementServerRetrofitFactory(okHttpClientBuilderProvider, baseUrlProvider, isDebugProvider, gsonBuilderProvider, sessionAuthenticationHeaderInterceptorProvider);
  }

  public static Retrofit provideLoginManagementServerRetrofit(OkHttpClient.Builder okHttpClientBuilder,
      String baseUrl, boolean isDebug, GsonBuilder gsonBuilder,
      SessionAuthenticationHeaderInterceptor sessionAuthenticationHeaderInterceptor) {
    // The module's return value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(AuthenticationSdkModule.INSTANCE.provideLoginManagementServerRetrofit(okHttpClientBuilder, baseUrl, isDebug, gsonBuilder, sessionAuthenticationHeaderInterceptor));
  }
}
