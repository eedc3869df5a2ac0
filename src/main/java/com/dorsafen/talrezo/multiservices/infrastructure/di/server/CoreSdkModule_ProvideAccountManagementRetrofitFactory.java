/*
 * Supplies the account management Retrofit: get() reads a base URL and a Retrofit.Builder from
 * their providers and passes both to CoreSdkModule.provideAccountManagementRetrofit. The module's
 * result goes through Dagger's null check, so a null from the module surfaces as a
 * NullPointerException instead of an injected null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreSdkModule_ProvideAccountManagementRetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public CoreSdkModule_ProvideAccountManagementRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves both providers afresh and keeps no reference to the Retrofit it returns.
    return provideAccountManagementRetrofit(baseUrlProvider.get(), retrofitBuilderProvider.get());
  }

  public static CoreSdkModule_ProvideAccountManagementRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new CoreSdkModule_ProvideAccountManagementRetrofitFactory(baseUrlProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideAccountManagementRetrofit(String baseUrl,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(CoreSdkModule.INSTANCE.provideAccountManagementRetrofit(baseUrl, retrofitBuilder));
  }
}
