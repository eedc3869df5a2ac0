/*
 * Supplies DeprecatedBenefitsService by passing a Retrofit from its provider to
 * ConvergenceServerModule.provideDeprecatedBenefitsService. The factory sees only the Retrofit
 * type, so which Retrofit arrives depends on how that provider is bound.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.DeprecatedBenefitsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideDeprecatedBenefitsServiceFactory implements Factory<DeprecatedBenefitsService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConvergenceServerModule_ProvideDeprecatedBenefitsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeprecatedBenefitsService get() {
    // The provider is resolved on every call, and the module builds the service from whatever
    // Retrofit it returns.
    return provideDeprecatedBenefitsService(retrofitProvider.get());
  }

  public static ConvergenceServerModule_ProvideDeprecatedBenefitsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConvergenceServerModule_ProvideDeprecatedBenefitsServiceFactory(retrofitProvider);
  }

  public static DeprecatedBenefitsService provideDeprecatedBenefitsService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideDeprecatedBenefitsService(retrofit));
  }
}
