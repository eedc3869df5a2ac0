/*
 * Supplies the Retrofit produced by PreferencesSdkModule.provideRetrofit from a base URL and a
 * Retrofit.Builder. get() reads both providers, base URL first, and routes them through the static
 * provideRetrofit, which calls the module's INSTANCE and throws NullPointerException if the module
 * returns null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PreferencesSdkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public PreferencesSdkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The factory keeps no result between calls; any sharing of Retrofit objects is up to the
    // providers and the module.
    return provideRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static PreferencesSdkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new PreferencesSdkModule_ProvideRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(PreferencesSdkModule.INSTANCE.provideRetrofit(baseUrl, retrofitBuilder));
  }
}
