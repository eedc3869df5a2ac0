/*
 * Builds the lookup Retrofit client. get() takes an OkHttpClient and a MapSdkConfiguration from
 * its providers and passes them to ServerModule.provideHereLookupRetrofit. The factory stores only
 * the providers, so the configuration used is whatever the provider returns at call time.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereLookupRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public ServerModule_ProvideHereLookupRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is resolved before the configuration, matching the module method's
    // parameter order. The module is called again on every get().
    return provideHereLookupRetrofit(okHttpClientProvider.get(), mapSdkConfigurationProvider.get());
  }

  public static ServerModule_ProvideHereLookupRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new ServerModule_ProvideHereLookupRetrofitFactory(okHttpClientProvider, mapSdkConfigurationProvider);
  }

  public static Retrofit provideHereLookupRetrofit(OkHttpClient okHttpClient,
      MapSdkConfiguration mapSdkConfiguration) {
    // A null Retrofit from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereLookupRetrofit(okHttpClient, mapSdkConfiguration));
  }
}
