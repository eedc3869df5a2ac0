/*
 * Assembles a GeocodeRepository from two remote sources, the Geocoder-based GeocoderRemoteProvider
 * and HereRemoteProvider, plus three mappers for reverse geocode, autocomplete and lookup results.
 * Each get() resolves all five providers eagerly, in constructor order, and passes the results to
 * newInstance(), so a new repository is built on every call. create() stores the providers in a
 * new factory; newInstance() accepts ready-made collaborators.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.repository;

import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.AutocompleteGeocodeModelMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.LookupGeocodeModelMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.mapper.ReverseGeocodeModelMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.GeocoderRemoteProvider;
import com.dorsafen.talrezo.mapsdk.infrastructure.geocode.provider.HereRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocodeRepository_Factory implements Factory<GeocodeRepository> {
  /**
   * Named without the usual Provider suffix, this field still holds a Provider of
   * GeocoderRemoteProvider, not the remote provider itself.
   */
  private final Provider<GeocoderRemoteProvider> geocoderRemoteProvider;

  /**
   * Named the same way, this is a Provider whose get() yields a HereRemoteProvider, which in turn
   * defers its HERE services through Lazy.
   */
  private final Provider<HereRemoteProvider> hereRemoteProvider;

  private final Provider<ReverseGeocodeModelMapper> reverseGeocodeModelMapperProvider;

  private final Provider<AutocompleteGeocodeModelMapper> autocompleteGeocodeModelMapperProvider;

  private final Provider<LookupGeocodeModelMapper> lookupGeocodeModelMapperProvider;

  public GeocodeRepository_Factory(Provider<GeocoderRemoteProvider> geocoderRemoteProvider,
      Provider<HereRemoteProvider> hereRemoteProvider,
      Provider<ReverseGeocodeModelMapper> reverseGeocodeModelMapperProvider,
      Provider<AutocompleteGeocodeModelMapper> autocompleteGeocodeModelMapperProvider,
      Provider<LookupGeocodeModelMapper> lookupGeocodeModelMapperProvider) {
    this.geocoderRemoteProvider = geocoderRemoteProvider;
    this.hereRemoteProvider = hereRemoteProvider;
    this.reverseGeocodeModelMapperProvider = reverseGeocodeModelMapperProvider;
    this.autocompleteGeocodeModelMapperProvider = autocompleteGeocodeModelMapperProvider;
    this.lookupGeocodeModelMapperProvider = lookupGeocodeModelMapperProvider;
  }

  @Override
  public GeocodeRepository get() {
    // Java evaluates arguments left to right, so the geocoder source is resolved first and the
    // lookup mapper last; if any provider throws, construction stops before the repository exists.
    // Nothing is cached here, so repeated get() calls build separate repositories.
    return newInstance(geocoderRemoteProvider.get(), hereRemoteProvider.get(), reverseGeocodeModelMapperProvider.get(), autocompleteGeocodeModelMapperProvider.get(), lookupGeocodeModelMapperProvider.get());
  }

  public static GeocodeRepository_Factory create(
      Provider<GeocoderRemoteProvider> geocoderRemoteProvider,
      Provider<HereRemoteProvider> hereRemoteProvider,
      Provider<ReverseGeocodeModelMapper> reverseGeocodeModelMapperProvider,
      Provider<AutocompleteGeocodeModelMapper> autocompleteGeocodeModelMapperProvider,
      Provider<LookupGeocodeModelMapper> lookupGeocodeModelMapperProvider) {
    return new GeocodeRepository_Factory(geocoderRemoteProvider, hereRemoteProvider, reverseGeocodeModelMapperProvider, autocompleteGeocodeModelMapperProvider, lookupGeocodeModelMapperProvider);
  }

  public static GeocodeRepository newInstance(GeocoderRemoteProvider geocoderRemoteProvider,
      HereRemoteProvider hereRemoteProvider,
      ReverseGeocodeModelMapper reverseGeocodeModelMapper,
      AutocompleteGeocodeModelMapper autocompleteGeocodeModelMapper,
      LookupGeocodeModelMapper lookupGeocodeModelMapper) {
    return new GeocodeRepository(geocoderRemoteProvider, hereRemoteProvider, reverseGeocodeModelMapper, autocompleteGeocodeModelMapper, lookupGeocodeModelMapper);
  }
}
