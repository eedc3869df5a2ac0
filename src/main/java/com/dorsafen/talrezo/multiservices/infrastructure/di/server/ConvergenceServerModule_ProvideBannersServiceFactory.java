/*
 * Creates the BannersService API from a Retrofit by delegating to
 * ConvergenceServerModule.provideBannersService. Only a Retrofit provider is stored, and it is
 * queried again on each get, so every call goes back to the module for a service.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.banner.BannersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvergenceServerModule_ProvideBannersServiceFactory implements Factory<BannersService> {
  private final Provider<Retrofit> retrofitProvider;

  public ConvergenceServerModule_ProvideBannersServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannersService get() {
    return provideBannersService(retrofitProvider.get());
  }

  public static ConvergenceServerModule_ProvideBannersServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ConvergenceServerModule_ProvideBannersServiceFactory(retrofitProvider);
  }

  public static BannersService provideBannersService(Retrofit retrofit) {
    // If the module returns null, the call throws NullPointerException instead of passing null on
    // to dependents.
    return Preconditions.checkNotNullFromProvides(ConvergenceServerModule.INSTANCE.provideBannersService(retrofit));
  }
}
