/*
 * Supplies BenefitsService from a Retrofit by calling
 * ConvergenceServerModule.provideBenefitsService. The factory holds just the Retrofit provider and
 * leaves all construction to the module.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits.BenefitsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideBenefitsServiceFactory implements Factory<BenefitsService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConvergenceServerModule_ProvideBenefitsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BenefitsService get() {
    // The Retrofit is fetched from the provider on every call, so the factory itself keeps no
    // service instance between calls.
    return provideBenefitsService(retrofitProvider.get());
  }

  public static ConvergenceServerModule_ProvideBenefitsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConvergenceServerModule_ProvideBenefitsServiceFactory(retrofitProvider);
  }

  public static BenefitsService provideBenefitsService(Retrofit retrofit) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideBenefitsService(retrofit));
  }
}
