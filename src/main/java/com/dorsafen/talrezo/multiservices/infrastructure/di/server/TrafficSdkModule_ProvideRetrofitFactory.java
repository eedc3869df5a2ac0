/*
 * Supplies TrafficSdkModule's Retrofit: the stored providers yield a base URL and a
 * Retrofit.Builder when get() runs, and the static provideRetrofit passes them to
 * TrafficSdkModule.INSTANCE.provideRetrofit. A null from that method becomes a
 * NullPointerException instead of an injected null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TrafficSdkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public TrafficSdkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Takes providers rather than values, so building the factory does not resolve the base URL or
   * the builder.
   */
  public static TrafficSdkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new TrafficSdkModule_ProvideRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(TrafficSdkModule.INSTANCE.provideRetrofit(baseUrl, retrofitBuilder));
  }
}
