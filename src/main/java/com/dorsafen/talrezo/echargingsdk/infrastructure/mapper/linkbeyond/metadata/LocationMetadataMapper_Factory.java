/*
 * Supplies LocationMetadataMapper instances. The providers for Gson, ScoreMetadataMapper,
 * ParkingTypeMapper and TrendMapper are stored at construction and are only read when get() runs.
 * get() resolves them and passes the results to newInstance, the single place the constructor is
 * called. A change to the constructor's parameter list therefore has to be carried through
 * newInstance, get(), create() and the constructor together.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationMetadataMapper_Factory implements Factory<LocationMetadataMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ScoreMetadataMapper> scoreMetadataMapperProvider;

  private final Provider<ParkingTypeMapper> parkingTypeMapperProvider;

  private final Provider<TrendMapper> trendMapperProvider;

  public LocationMetadataMapper_Factory(Provider<Gson> gsonProvider,
      Provider<ScoreMetadataMapper> scoreMetadataMapperProvider,
      Provider<ParkingTypeMapper> parkingTypeMapperProvider,
      Provider<TrendMapper> trendMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.scoreMetadataMapperProvider = scoreMetadataMapperProvider;
    this.parkingTypeMapperProvider = parkingTypeMapperProvider;
    this.trendMapperProvider = trendMapperProvider;
  }

  /**
   * Providers are resolved left to right in constructor-argument order, and a new mapper is built
   * on each call. Whether the Gson or sub-mappers are shared between mappers depends on how those
   * providers are scoped.
   */
  @Override
  public LocationMetadataMapper get() {
    return newInstance(gsonProvider.get(), scoreMetadataMapperProvider.get(), parkingTypeMapperProvider.get(), trendMapperProvider.get());
  }

  public static LocationMetadataMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<ScoreMetadataMapper> scoreMetadataMapperProvider,
      Provider<ParkingTypeMapper> parkingTypeMapperProvider,
      Provider<TrendMapper> trendMapperProvider) {
    return new LocationMetadataMapper_Factory(gsonProvider, scoreMetadataMapperProvider, parkingTypeMapperProvider, trendMapperProvider);
  }

  public static LocationMetadataMapper newInstance(Gson gson,
      ScoreMetadataMapper scoreMetadataMapper, ParkingTypeMapper parkingTypeMapper,
      TrendMapper trendMapper) {
    return new LocationMetadataMapper(gson, scoreMetadataMapper, parkingTypeMapper, trendMapper);
  }
}
