/*
 * Supplies the authentication server Retrofit for TransportsSdkModule. get() obtains a base URL
 * and a Retrofit.Builder from their providers, in that order, and passes them to the static
 * provideAuthenticationServerRetrofit, which calls the module's INSTANCE and throws
 * NullPointerException on a null result.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class TransportsSdkModule_ProvideAuthenticationServerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public TransportsSdkModule_ProvideAuthenticationServerRetrofitFactory(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthenticationServerRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static TransportsSdkModule_ProvideAuthenticationServerRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new TransportsSdkModule_ProvideAuthenticationServerRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideAuthenticationServerRetrofit(String baseUrl,
      Retrofit.Builder retrofitBuilder) {
    // Usable without a factory when the caller already has a base URL and a builder; it adds only
    // the null check to the module call.
    return Preconditions.checkNotNullFromProvides(TransportsSdkModule.INSTANCE.provideAuthenticationServerRetrofit(baseUrl, retrofitBuilder));
  }
}
