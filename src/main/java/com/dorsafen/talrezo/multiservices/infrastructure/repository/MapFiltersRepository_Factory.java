/*
 * Builds MapFiltersRepository objects for Dagger from two providers, one for MapFilterProvider and
 * one for MapFilterMapper. get() resolves both and forwards them to newInstance, which runs the
 * constructor. create() is the static way to build the factory.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.mapfilter.MapFilterProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.mapfilter.MapFilterMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapFiltersRepository_Factory implements Factory<MapFiltersRepository> {
  private final Provider<MapFilterProvider> mapFilterProvider;

  private final Provider<MapFilterMapper> mapFilterMapperProvider;

  public MapFiltersRepository_Factory(Provider<MapFilterProvider> mapFilterProvider,
      Provider<MapFilterMapper> mapFilterMapperProvider) {
    this.mapFilterProvider = mapFilterProvider;
    this.mapFilterMapperProvider = mapFilterMapperProvider;
  }

  @Override
  public MapFiltersRepository get() {
    // The filter provider is resolved before the mapper because Java evaluates arguments left to
    // right. A new repository is returned on each call.
    return newInstance(mapFilterProvider.get(), mapFilterMapperProvider.get());
  }

  public static MapFiltersRepository_Factory create(Provider<MapFilterProvider> mapFilterProvider,
      Provider<MapFilterMapper> mapFilterMapperProvider) {
    return new MapFiltersRepository_Factory(mapFilterProvider, mapFilterMapperProvider);
  }

  public static MapFiltersRepository newInstance(MapFilterProvider mapFilterProvider,
      MapFilterMapper mapFilterMapper) {
    return new MapFiltersRepository(mapFilterProvider, mapFilterMapper);
  }
}
