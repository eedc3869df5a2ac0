/*
 * Supplies the MapBox base URL String to Dagger. Each get() reads the current MapSdkConfiguration
 * from its provider and passes it to SetupModule.INSTANCE.provideMapBoxBaseUrl.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetupModule_ProvideMapBoxBaseUrlFactory implements Factory<String> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideMapBoxBaseUrlFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public String get() {
    return provideMapBoxBaseUrl(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideMapBoxBaseUrlFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideMapBoxBaseUrlFactory(mapSdkConfigurationProvider);
  }

  public static String provideMapBoxBaseUrl(MapSdkConfiguration mapSdkConfiguration) {
    // A null URL from the module is rejected here with an exception by checkNotNullFromProvides.
    // Consumers of this binding can therefore rely on receiving a non-null String.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideMapBoxBaseUrl(mapSdkConfiguration));
  }
}
