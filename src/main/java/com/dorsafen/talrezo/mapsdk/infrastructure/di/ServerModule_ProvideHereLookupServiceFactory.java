/*
 * Produces a HereLookupService from a Retrofit client by delegating to
 * ServerModule.provideHereLookupService each time get() runs.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereLookupService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereLookupServiceFactory implements Factory<HereLookupService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideHereLookupServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HereLookupService get() {
    // The Retrofit comes from whichever provider create received; this class does not choose among
    // the Retrofit bindings.
    return provideHereLookupService(retrofitProvider.get());
  }

  public static ServerModule_ProvideHereLookupServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideHereLookupServiceFactory(retrofitProvider);
  }

  public static HereLookupService provideHereLookupService(Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException, so injected consumers always
    // get a non-null service.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereLookupService(retrofit));
  }
}
