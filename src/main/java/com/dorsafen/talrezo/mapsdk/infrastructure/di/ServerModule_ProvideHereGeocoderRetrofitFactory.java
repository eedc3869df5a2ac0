/*
 * Builds the HERE geocoder Retrofit client by passing an OkHttpClient and the MapSdkConfiguration
 * to ServerModule.provideHereGeocoderRetrofit. Both inputs are read from providers on each get()
 * call, and a null result from the module is rejected before it reaches consumers.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereGeocoderRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public ServerModule_ProvideHereGeocoderRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves both providers and calls the module again, so this factory keeps no
    // Retrofit instance of its own.
    return provideHereGeocoderRetrofit(okHttpClientProvider.get(), mapSdkConfigurationProvider.get());
  }

  public static ServerModule_ProvideHereGeocoderRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new ServerModule_ProvideHereGeocoderRetrofitFactory(okHttpClientProvider, mapSdkConfigurationProvider);
  }

  public static Retrofit provideHereGeocoderRetrofit(OkHttpClient okHttpClient,
      MapSdkConfiguration mapSdkConfiguration) {
    // Throws a NullPointerException if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereGeocoderRetrofit(okHttpClient, mapSdkConfiguration));
  }
}
