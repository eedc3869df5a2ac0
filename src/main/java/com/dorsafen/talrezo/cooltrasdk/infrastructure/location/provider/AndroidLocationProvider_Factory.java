/*
 * Builds AndroidLocationProvider objects for Dagger from an application Context, a commons-layer
 * location provider and a GeocodeManager, each taken from its own stored Provider. create pairs
 * the three Providers with a new factory. get resolves them once per call, in constructor order.
 * newInstance is the static path for callers that already hold all three dependencies.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider;

import android.content.Context;

import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AndroidLocationProvider_Factory implements Factory<AndroidLocationProvider> {
  private final Provider<Context> applicationContextProvider;

  /**
   * The name is fully qualified because the simple name AndroidLocationProvider in this package
   * means the class this factory builds; this field holds the commons-layer type of the same name,
   * which that class is given.
   */
  private final Provider<com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider> androidLocationProvider;

  private final Provider<GeocodeManager> geocodeManagerProvider;

  public AndroidLocationProvider_Factory(
      Provider<Context> applicationContextProvider,
      Provider<com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider> androidLocationProvider,
      Provider<GeocodeManager> geocodeManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.androidLocationProvider = androidLocationProvider;
    this.geocodeManagerProvider = geocodeManagerProvider;
  }

  @Override
  public AndroidLocationProvider get() {
    // Each call resolves all three Providers again and constructs a new AndroidLocationProvider;
    // whether the dependencies themselves are shared depends on how those Providers are bound.
    return newInstance(applicationContextProvider.get(), androidLocationProvider.get(), geocodeManagerProvider.get());
  }

  public static AndroidLocationProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider> androidLocationProvider,
      Provider<GeocodeManager> geocodeManagerProvider) {
    return new AndroidLocationProvider_Factory(applicationContextProvider, androidLocationProvider, geocodeManagerProvider);
  }

  public static AndroidLocationProvider newInstance(Context applicationContext,
      com.dorsafen.commons.core.infrastructure.system.location.AndroidLocationProvider androidLocationProvider,
      GeocodeManager geocodeManager) {
    return new AndroidLocationProvider(applicationContext, androidLocationProvider, geocodeManager);
  }
}
