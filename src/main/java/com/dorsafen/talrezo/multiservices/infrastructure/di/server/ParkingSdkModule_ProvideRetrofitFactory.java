/*
 * Supplies the Retrofit from ParkingSdkModule.provideRetrofit, fed by a base URL and a
 * Retrofit.Builder drawn from providers when get() runs. The static provideRetrofit performs the
 * module call plus Dagger's null check, and create builds the factory from two providers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ParkingSdkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Only the provider is kept, so a base URL that the provider computes lazily is not read until
   * get().
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ParkingSdkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static ParkingSdkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ParkingSdkModule_ProvideRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ParkingSdkModule.INSTANCE.provideRetrofit(baseUrl, retrofitBuilder));
  }
}
