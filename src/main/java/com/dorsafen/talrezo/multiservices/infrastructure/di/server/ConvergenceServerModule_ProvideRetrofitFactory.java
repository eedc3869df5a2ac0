/*
 * Supplies a Retrofit instance that ConvergenceServerModule builds from a base URL string and a
 * Retrofit.Builder, both pulled from Dagger providers at the moment get() runs. The static
 * provideRetrofit runs the same construction without a factory object, and create is the entry
 * point for building one.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ConvergenceServerModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the base URL provider is queried before the
    // builder provider on every call.
    return provideRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static ConvergenceServerModule_ProvideRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ConvergenceServerModule_ProvideRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideRetrofit(baseUrl, retrofitBuilder));
  }
}
