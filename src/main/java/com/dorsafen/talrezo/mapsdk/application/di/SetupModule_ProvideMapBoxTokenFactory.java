/*
 * Supplies the MapBox token String to Dagger. It resolves the MapSdkConfiguration through its
 * provider and delegates the lookup to SetupModule.INSTANCE.provideMapBoxToken on every get()
 * call.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetupModule_ProvideMapBoxTokenFactory implements Factory<String> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideMapBoxTokenFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public String get() {
    return provideMapBoxToken(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideMapBoxTokenFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideMapBoxTokenFactory(mapSdkConfigurationProvider);
  }

  public static String provideMapBoxToken(MapSdkConfiguration mapSdkConfiguration) {
    // A null token from the module makes checkNotNullFromProvides throw. Missing configuration
    // then surfaces when the value is injected, not later when it is used.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideMapBoxToken(mapSdkConfiguration));
  }
}
