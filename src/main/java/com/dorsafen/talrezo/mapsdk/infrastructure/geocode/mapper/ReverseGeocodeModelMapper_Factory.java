/*
 * Builds ReverseGeocodeModelMapper instances, each wired with a GeocodeTypeMapper pulled from the
 * stored provider when get() runs. Unlike the dependency-free mapper factories, create() returns a
 * new factory on each call, because each factory holds its own provider.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReverseGeocodeModelMapper_Factory implements Factory<ReverseGeocodeModelMapper> {
  private final Provider<GeocodeTypeMapper> geocodeTypeMapperProvider;

  public ReverseGeocodeModelMapper_Factory(
      Provider<GeocodeTypeMapper> geocodeTypeMapperProvider) {
    this.geocodeTypeMapperProvider = geocodeTypeMapperProvider;
  }

  @Override
  public ReverseGeocodeModelMapper get() {
    // The type mapper is fetched again on each get(); whether callers see the same instance
    // depends on the provider.
    return newInstance(geocodeTypeMapperProvider.get());
  }

  public static ReverseGeocodeModelMapper_Factory create(
      Provider<GeocodeTypeMapper> geocodeTypeMapperProvider) {
    return new ReverseGeocodeModelMapper_Factory(geocodeTypeMapperProvider);
  }

  public static ReverseGeocodeModelMapper newInstance(GeocodeTypeMapper geocodeTypeMapper) {
    return new ReverseGeocodeModelMapper(geocodeTypeMapper);
  }
}
