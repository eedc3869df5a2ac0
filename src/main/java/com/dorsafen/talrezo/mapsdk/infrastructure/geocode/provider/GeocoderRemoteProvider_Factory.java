/*
 * Builds GeocoderRemoteProvider instances around an Android Geocoder taken from the injected
 * provider at each get(); create() wraps a given provider in a new factory, and newInstance() lets
 * callers pass a Geocoder directly.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocoderRemoteProvider_Factory implements Factory<GeocoderRemoteProvider> {
  private final Provider<Geocoder> geocoderProvider;

  public GeocoderRemoteProvider_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public GeocoderRemoteProvider get() {
    // The Geocoder is resolved at call time, not when the factory is built.
    return newInstance(geocoderProvider.get());
  }

  public static GeocoderRemoteProvider_Factory create(Provider<Geocoder> geocoderProvider) {
    return new GeocoderRemoteProvider_Factory(geocoderProvider);
  }

  public static GeocoderRemoteProvider newInstance(Geocoder geocoder) {
    return new GeocoderRemoteProvider(geocoder);
  }
}
