/*
 * Turns a Retrofit client into a HereGeocoderService by calling
 * ServerModule.provideHereGeocodingService on each get() call, using the Retrofit drawn from the
 * provider.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereGeocoderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereGeocodingServiceFactory implements Factory<HereGeocoderService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideHereGeocodingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HereGeocoderService get() {
    // Several factories here produce Retrofit. Which of those clients arrives here is fixed by the
    // provider passed to create, not by this class.
    return provideHereGeocodingService(retrofitProvider.get());
  }

  public static ServerModule_ProvideHereGeocodingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideHereGeocodingServiceFactory(retrofitProvider);
  }

  public static HereGeocoderService provideHereGeocodingService(Retrofit retrofit) {
    // A null service from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereGeocodingService(retrofit));
  }
}
