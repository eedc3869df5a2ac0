/*
 * Supplies the parking helper Retrofit by handing a base URL and a Retrofit.Builder, both from
 * providers, to ParkingSdkModule.provideParkingHelperRetrofit. It sits alongside
 * ParkingSdkModule_ProvideRetrofitFactory, which takes the same inputs but calls a different
 * module method.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ParkingSdkModule_ProvideParkingHelperRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public ParkingSdkModule_ProvideParkingHelperRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the providers and builds on every call; a null from the module throws
    // NullPointerException in the static helper.
    return provideParkingHelperRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static ParkingSdkModule_ProvideParkingHelperRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ParkingSdkModule_ProvideParkingHelperRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideParkingHelperRetrofit(String baseUrl,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(ParkingSdkModule.INSTANCE.provideParkingHelperRetrofit(baseUrl, retrofitBuilder));
  }
}
