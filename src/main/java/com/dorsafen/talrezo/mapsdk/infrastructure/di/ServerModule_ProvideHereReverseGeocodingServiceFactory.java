/*
 * Produces a HereReverseGeocodeService by handing the Retrofit from its provider to
 * ServerModule.provideHereReverseGeocodingService on each get() call.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.api.HereReverseGeocodeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServerModule_ProvideHereReverseGeocodingServiceFactory implements Factory<HereReverseGeocodeService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_ProvideHereReverseGeocodingServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HereReverseGeocodeService get() {
    // The Retrofit used depends on which Retrofit provider was passed to create. Several factories
    // here produce the same Retrofit type, so wiring a different one would still compile.
    return provideHereReverseGeocodingService(retrofitProvider.get());
  }

  public static ServerModule_ProvideHereReverseGeocodingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_ProvideHereReverseGeocodingServiceFactory(retrofitProvider);
  }

  public static HereReverseGeocodeService provideHereReverseGeocodingService(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideHereReverseGeocodingService(retrofit));
  }
}
