package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereGeocoderRetrofitFactory implements Factory<Retrofit> {
  private final Provider<UnsafeOkHttpClient> okHttpClientProvider;

  public ServerModule_ProvideHereGeocoderRetrofitFactory(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHereGeocoderRetrofit(okHttpClientProvider.get());
  }

  public static ServerModule_ProvideHereGeocoderRetrofitFactory create(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    return new ServerModule_ProvideHereGeocoderRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideHereGeocoderRetrofit(UnsafeOkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereGeocoderRetrofit(okHttpClient));
  }
}
