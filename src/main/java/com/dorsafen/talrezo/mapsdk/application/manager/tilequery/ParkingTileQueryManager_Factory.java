/*
 * Supplies ParkingTileQueryManager instances for Dagger from a TileSetConfiguration and a
 * GetParkingTileFeaturesUseCase. Both providers are stored at construction, get asks each for a
 * value, and newInstance passes them to the manager's constructor in that order. newInstance may
 * also be used directly with already built dependencies.
 */
package com.dorsafen.talrezo.mapsdk.application.manager.tilequery;

import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration;
import com.dorsafen.talrezo.mapsdk.domain.tilequery.usecase.GetParkingTileFeaturesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ParkingTileQueryManager_Factory implements Factory<ParkingTileQueryManager> {
  private final Provider<TileSetConfiguration> tileSetProvider;

  private final Provider<GetParkingTileFeaturesUseCase> getParkingTileFeaturesUseCaseProvider;

  public ParkingTileQueryManager_Factory(Provider<TileSetConfiguration> tileSetProvider,
      Provider<GetParkingTileFeaturesUseCase> getParkingTileFeaturesUseCaseProvider) {
    this.tileSetProvider = tileSetProvider;
    this.getParkingTileFeaturesUseCaseProvider = getParkingTileFeaturesUseCaseProvider;
  }

  @Override
  public ParkingTileQueryManager get() {
    // The configuration is requested before the use case because Java evaluates arguments left to
    // right. Each call creates a new manager, whatever the providers return.
    return newInstance(tileSetProvider.get(), getParkingTileFeaturesUseCaseProvider.get());
  }

  public static ParkingTileQueryManager_Factory create(
      Provider<TileSetConfiguration> tileSetProvider,
      Provider<GetParkingTileFeaturesUseCase> getParkingTileFeaturesUseCaseProvider) {
    return new ParkingTileQueryManager_Factory(tileSetProvider, getParkingTileFeaturesUseCaseProvider);
  }

  public static ParkingTileQueryManager newInstance(TileSetConfiguration tileSet,
      GetParkingTileFeaturesUseCase getParkingTileFeaturesUseCase) {
    return new ParkingTileQueryManager(tileSet, getParkingTileFeaturesUseCase);
  }
}
