/*
 * Builds the map SDK Retrofit client from four injected inputs: an OkHttpClient, a base URL
 * string, a debug flag and a GsonBuilder. get() reads all four from their providers, passes them
 * to ServerModule.provideMapSdkRetrofit and rejects a null result.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServerModule_ProvideMapSdkRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * Boxed Boolean provider; its value is unboxed to a primitive when get() passes it on.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  public ServerModule_ProvideMapSdkRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider, Provider<GsonBuilder> gsonBuilderProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.isDebugProvider = isDebugProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The Boolean from isDebugProvider is auto-unboxed for the boolean parameter, so a null from
    // that provider would throw a NullPointerException here. Arguments follow the module method's
    // order: client, URL, flag, builder.
    return provideMapSdkRetrofit(okHttpClientProvider.get(), baseUrlProvider.get(), isDebugProvider.get(), gsonBuilderProvider.get());
  }

  public static ServerModule_ProvideMapSdkRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<Boolean> isDebugProvider, Provider<GsonBuilder> gsonBuilderProvider) {
    return new ServerModule_ProvideMapSdkRetrofitFactory(okHttpClientProvider, baseUrlProvider, isDebugProvider, gsonBuilderProvider);
  }

  public static Retrofit provideMapSdkRetrofit(OkHttpClient okHttpClient, String baseUrl,
      boolean isDebug, GsonBuilder gsonBuilder) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideMapSdkRetrofit(okHttpClient, baseUrl, isDebug, gsonBuilder));
  }
}
