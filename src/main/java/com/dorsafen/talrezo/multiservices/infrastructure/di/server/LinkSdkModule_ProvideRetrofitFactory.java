/*
 * Supplies the Retrofit used by LinkSdkModule, built from a base URL and a Retrofit.Builder
 * fetched from providers. get() resolves both each time it is called and passes them to the static
 * provideRetrofit, which calls the module's INSTANCE and refuses a null result.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class LinkSdkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public LinkSdkModule_ProvideRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  /**
   * Static so the dependency graph can build the factory with providers it already holds; it adds
   * no checks of its own.
   */
  public static LinkSdkModule_ProvideRetrofitFactory create(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new LinkSdkModule_ProvideRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(String baseUrl, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(LinkSdkModule.INSTANCE.provideRetrofit(baseUrl, retrofitBuilder));
  }
}
