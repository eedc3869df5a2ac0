package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereLookupRetrofitFactory implements Factory<Retrofit> {
  private final Provider<UnsafeOkHttpClient> okHttpClientProvider;

  public ServerModule_ProvideHereLookupRetrofitFactory(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHereLookupRetrofit(okHttpClientProvider.get());
  }

  public static ServerModule_ProvideHereLookupRetrofitFactory create(
      Provider<UnsafeOkHttpClient> okHttpClientProvider) {
    return new ServerModule_ProvideHereLookupRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideHereLookupRetrofit(UnsafeOkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereLookupRetrofit(okHttpClient));
  }
}
