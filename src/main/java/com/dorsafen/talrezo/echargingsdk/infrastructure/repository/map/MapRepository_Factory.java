/*
 * Supplies MapRepository objects to Dagger from a MapProvider, an ElectricPreferencesProvider and
 * two FeaturePropertyMapper dependencies. get resolves all four and passes them to newInstance,
 * which hands them on to the constructor. Because the last two dependencies share a type, they are
 * told apart only by their position.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.map;

import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ElectricPreferencesProvider;
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.MapProvider;
import com.dorsafen.talrezo.mapsdk.domain.feature.property.mapper.FeaturePropertyMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<MapProvider> mapProvider;

  private final Provider<ElectricPreferencesProvider> electricPreferencesProvider;

  private final Provider<FeaturePropertyMapper> featurePropertyMapperProvider;

  /**
   * Same type as featurePropertyMapperProvider; swapping the two in the constructor, create or get
   * would still compile but would give the repository its mappers in each other's roles.
   */
  private final Provider<FeaturePropertyMapper> featureMapperProvider;

  public MapRepository_Factory(Provider<MapProvider> mapProvider,
      Provider<ElectricPreferencesProvider> electricPreferencesProvider,
      Provider<FeaturePropertyMapper> featurePropertyMapperProvider,
      Provider<FeaturePropertyMapper> featureMapperProvider) {
    this.mapProvider = mapProvider;
    this.electricPreferencesProvider = electricPreferencesProvider;
    this.featurePropertyMapperProvider = featurePropertyMapperProvider;
    this.featureMapperProvider = featureMapperProvider;
  }

  @Override
  public MapRepository get() {
    // The third argument comes from featurePropertyMapperProvider and the fourth from
    // featureMapperProvider, matching the parameter order of newInstance.
    return newInstance(mapProvider.get(), electricPreferencesProvider.get(), featurePropertyMapperProvider.get(), featureMapperProvider.get());
  }

  public static MapRepository_Factory create(Provider<MapProvider> mapProvider,
      Provider<ElectricPreferencesProvider> electricPreferencesProvider,
      Provider<FeaturePropertyMapper> featurePropertyMapperProvider,
      Provider<FeaturePropertyMapper> featureMapperProvider) {
    return new MapRepository_Factory(mapProvider, electricPreferencesProvider, featurePropertyMapperProvider, featureMapperProvider);
  }

  public static MapRepository newInstance(MapProvider mapProvider,
      ElectricPreferencesProvider electricPreferencesProvider,
      FeaturePropertyMapper featurePropertyMapper, FeaturePropertyMapper featureMapper) {
    return new MapRepository(mapProvider, electricPreferencesProvider, featurePropertyMapper, featureMapper);
  }
}
