package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereReverseGeocodeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<UnsafeOkHttpClient> okHttpClientProvider;

  public ServerModule_ProvideHereReverseGeocodeRetrofitFactory(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHereReverseGeocodeRetrofit(okHttpClientProvider.get());
  }

  public static ServerModule_ProvideHereReverseGeocodeRetrofitFactory create(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    return new ServerModule_ProvideHereReverseGeocodeRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideHereReverseGeocodeRetrofit(UnsafeOkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereReverseGeocodeRetrofit(okHttpClient));
  }
}
