/*
 * Builds MapRepository objects for Dagger from four dependencies: map data,
 * MapboxFeaturesProvider, the parking SDK data provider and ParkingPredictionsMapper. A provider
 * for each is kept as a field. get() resolves all four and passes them to newInstance, which calls
 * the MapRepository constructor. create() builds the factory from the same four providers, and
 * newInstance serves callers that already hold the values.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.map.MapDataProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.map.MapboxFeaturesProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.parkingsdk.ParkingSdkDataProvider;
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper.ParkingPredictionsMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<MapDataProvider> mapDataProvider;

  private final Provider<MapboxFeaturesProvider> mapboxFeaturesProvider;

  private final Provider<ParkingSdkDataProvider> parkingSdkDataProvider;

  private final Provider<ParkingPredictionsMapper> parkingPredictionsMapperProvider;

  public MapRepository_Factory(Provider<MapDataProvider> mapDataProvider,
      Provider<MapboxFeaturesProvider> mapboxFeaturesProvider,
      Provider<ParkingSdkDataProvider> parkingSdkDataProvider,
      Provider<ParkingPredictionsMapper> parkingPredictionsMapperProvider) {
    // Only the providers are stored here; nothing is resolved until get() runs.
    this.mapDataProvider = mapDataProvider;
    this.mapboxFeaturesProvider = mapboxFeaturesProvider;
    this.parkingSdkDataProvider = parkingSdkDataProvider;
    this.parkingPredictionsMapperProvider = parkingPredictionsMapperProvider;
  }

  @Override
  public MapRepository get() {
    // Resolves the four providers left to right and returns a new MapRepository, so two calls give
    // two repositories even when the providers hand back shared dependencies.
    return newInstance(mapDataProvider.get(), mapboxFeaturesProvider.get(), parkingSdkDataProvider.get(), parkingPredictionsMapperProvider.get());
  }

  public static MapRepository_Factory create(Provider<MapDataProvider> mapDataProvider,
      Provider<MapboxFeaturesProvider> mapboxFeaturesProvider,
      Provider<ParkingSdkDataProvider> parkingSdkDataProvider,
      Provider<ParkingPredictionsMapper> parkingPredictionsMapperProvider) {
    return new MapRepository_Factory(mapDataProvider, mapboxFeaturesProvider, parkingSdkDataProvider, parkingPredictionsMapperProvider);
  }

  public static MapRepository newInstance(MapDataProvider mapDataProvider,
      MapboxFeaturesProvider mapboxFeaturesProvider, ParkingSdkDataProvider parkingSdkDataProvider,
      ParkingPredictionsMapper parkingPredictionsMapper) {
    // Parameter order is map data, Mapbox features, parking SDK, then predictions mapper.
    return new MapRepository(mapDataProvider, mapboxFeaturesProvider, parkingSdkDataProvider, parkingPredictionsMapper);
  }
}
