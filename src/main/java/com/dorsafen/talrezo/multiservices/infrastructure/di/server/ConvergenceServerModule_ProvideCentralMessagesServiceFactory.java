/*
 * Yields a CentralMessagesService built by ConvergenceServerModule from a Retrofit supplied
 * through a provider. create wraps the provider into a factory, and get resolves it and delegates.
 * provideCentralMessagesService serves callers that already hold a Retrofit.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.centralmessages.CentralMessagesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideCentralMessagesServiceFactory implements Factory<CentralMessagesService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConvergenceServerModule_ProvideCentralMessagesServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CentralMessagesService get() {
    // Each call resolves the Retrofit provider afresh and asks the module for a service, and
    // nothing is cached here.
    return provideCentralMessagesService(retrofitProvider.get());
  }

  public static ConvergenceServerModule_ProvideCentralMessagesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConvergenceServerModule_ProvideCentralMessagesServiceFactory(retrofitProvider);
  }

  public static CentralMessagesService provideCentralMessagesService(Retrofit retrofit) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideCentralMessagesService(retrofit));
  }
}
