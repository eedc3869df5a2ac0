/*
 * Builds the ExpendituresService binding for Dagger: get() asks the Retrofit provider for an
 * instance, hands it to the module's provideExpenditureService, and rejects a null result. The
 * static create and provideExpenditureService methods let callers build the factory, or run the
 * provision directly, without holding a factory instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.consumption.ExpendituresService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideExpenditureServiceFactory implements Factory<ExpendituresService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConvergenceServerModule_ProvideExpenditureServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExpendituresService get() {
    // Nothing is cached here; every call fetches Retrofit again and reruns the module method.
    return provideExpenditureService(retrofitProvider.get());
  }

  public static ConvergenceServerModule_ProvideExpenditureServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConvergenceServerModule_ProvideExpenditureServiceFactory(retrofitProvider);
  }

  public static ExpendituresService provideExpenditureService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideExpenditureService(retrofit));
  }
}
