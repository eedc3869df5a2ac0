/*
 * Wraps CoreSdkModule.provideServiceManagementRetrofit as a Dagger Factory<Retrofit>. The
 * constructor only stores the base URL and builder providers. The work happens in get(), which
 * resolves both and forwards them through the static provideServiceManagementRetrofit, where a
 * null module result throws rather than being returned.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreSdkModule_ProvideServiceManagementRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public CoreSdkModule_ProvideServiceManagementRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideServiceManagementRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static CoreSdkModule_ProvideServiceManagementRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new CoreSdkModule_ProvideServiceManagementRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideServiceManagementRetrofit(String baseUrl,
      Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides throws NullPointerException when the @Provides method returns null;
    // otherwise the Retrofit is returned unchanged.
    return Preconditions.checkNotNullFromProvides(CoreSdkModule.INSTANCE.provideServiceManagementRetrofit(baseUrl, retrofitBuilder));
  }
}
