/*
 * Produces the Retrofit bound by CoreSdkModule.provideCoreSdkRetrofit, taking its base URL and
 * builder from two providers held in final fields. get() delegates to the static
 * provideCoreSdkRetrofit, so callers through the dependency graph and direct callers go through
 * the same null check.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreSdkModule_ProvideCoreSdkRetrofitFactory implements Factory<Retrofit> {
  /**
   * The provider is stored rather than its value, so the base URL is read only when get() runs,
   * not when the factory is built.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public CoreSdkModule_ProvideCoreSdkRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideCoreSdkRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static CoreSdkModule_ProvideCoreSdkRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new CoreSdkModule_ProvideCoreSdkRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideCoreSdkRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(CoreSdkModule.INSTANCE.provideCoreSdkRetrofit(baseUrl, retrofitBuilder));
  }
}
