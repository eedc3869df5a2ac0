/*
 * Creates a LocationRepository from an Android Context, a LocationProvider and an
 * AndroidLocationProvider, each taken from its injected provider when get() runs. create() builds
 * a new factory holding the three providers, and newInstance() accepts resolved instances
 * directly.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.location.repository;

import android.content.Context;

import com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider;
import com.dorsafen.talrezo.mapsdk.infrastructure.location.provider.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this holds a Provider of LocationProvider; get() calls it to obtain the
   * instance.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<AndroidLocationProvider> androidLocationProvider;

  public LocationRepository_Factory(Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AndroidLocationProvider> androidLocationProvider) {
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.androidLocationProvider = androidLocationProvider;
  }

  @Override
  public LocationRepository get() {
    // All three dependencies are resolved on every call and passed in constructor order: context,
    // location provider, then Android location provider.
    return newInstance(contextProvider.get(), locationProvider.get(), androidLocationProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider,
      Provider<AndroidLocationProvider> androidLocationProvider) {
    return new LocationRepository_Factory(contextProvider, locationProvider, androidLocationProvider);
  }

  public static LocationRepository newInstance(Context context, LocationProvider locationProvider,
      AndroidLocationProvider androidLocationProvider) {
    return new LocationRepository(context, locationProvider, androidLocationProvider);
  }
}
