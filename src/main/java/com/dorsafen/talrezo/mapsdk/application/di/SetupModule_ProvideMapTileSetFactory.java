/*
 * Supplies the TileSetConfiguration to Dagger. Each get() resolves the MapSdkConfiguration through
 * its provider and has SetupModule.INSTANCE.provideMapTileSet extract the tile set. Nothing is
 * stored between calls, so each result reflects what the provider returns at that moment.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;
import com.dorsafen.talrezo.mapsdk.application.configuration.TileSetConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetupModule_ProvideMapTileSetFactory implements Factory<TileSetConfiguration> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideMapTileSetFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public TileSetConfiguration get() {
    return provideMapTileSet(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideMapTileSetFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideMapTileSetFactory(mapSdkConfigurationProvider);
  }

  public static TileSetConfiguration provideMapTileSet(MapSdkConfiguration mapSdkConfiguration) {
    // A null tile set from the module makes checkNotNullFromProvides throw. This keeps the
    // binding's contract that a non-null TileSetConfiguration is always injected.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideMapTileSet(mapSdkConfiguration));
  }
}
