/*
 * Supplies the map debug flag to Dagger as a Boolean. Each get() asks
 * SetupModule.INSTANCE.provideMapDebugMode for the flag, using the MapSdkConfiguration returned by
 * its provider.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetupModule_ProvideMapDebugModeFactory implements Factory<Boolean> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideMapDebugModeFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public Boolean get() {
    return provideMapDebugMode(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideMapDebugModeFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideMapDebugModeFactory(mapSdkConfigurationProvider);
  }

  public static boolean provideMapDebugMode(MapSdkConfiguration mapSdkConfiguration) {
    // The module returns a primitive boolean, which cannot be null, so no null check is made.
    // get() autoboxes the value into the Boolean that Factory<Boolean> requires.
    return SetupModule.INSTANCE.provideMapDebugMode(mapSdkConfiguration);
  }
}
