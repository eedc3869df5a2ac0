/*
 * Assembles a TileQueryRepository from a TileQueryRemoteProvider and a TileQueryMapper, each drawn
 * from its own provider. create() stores the two providers, and every get() pulls both
 * dependencies and passes them to newInstance, which calls the constructor directly.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.repository;

import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.mapper.TileQueryMapper;
import com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.provider.TileQueryRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TileQueryRepository_Factory implements Factory<TileQueryRepository> {
  private final Provider<TileQueryRemoteProvider> tileQueryRemoteProvider;

  private final Provider<TileQueryMapper> mapperProvider;

  public TileQueryRepository_Factory(
      Provider<TileQueryRemoteProvider> tileQueryRemoteProvider,
      Provider<TileQueryMapper> mapperProvider) {
    this.tileQueryRemoteProvider = tileQueryRemoteProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TileQueryRepository get() {
    // Resolves both dependencies at call time, the remote provider first, so each get() returns a
    // separate repository built from whatever the two providers return at that moment.
    return newInstance(tileQueryRemoteProvider.get(), mapperProvider.get());
  }

  public static TileQueryRepository_Factory create(
      Provider<TileQueryRemoteProvider> tileQueryRemoteProvider,
      Provider<TileQueryMapper> mapperProvider) {
    return new TileQueryRepository_Factory(tileQueryRemoteProvider, mapperProvider);
  }

  public static TileQueryRepository newInstance(TileQueryRemoteProvider tileQueryRemoteProvider,
      TileQueryMapper mapper) {
    return new TileQueryRepository(tileQueryRemoteProvider, mapper);
  }
}
