/*
 * Supplies the MapStyleModel to Dagger. get() pulls a MapSdkConfiguration from its provider and
 * lets SetupModule.INSTANCE.provideMapStyleConfiguration derive the style from it. No style is
 * cached, so each call reads the configuration again.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapStyleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetupModule_ProvideMapStyleConfigurationFactory implements Factory<MapStyleModel> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideMapStyleConfigurationFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public MapStyleModel get() {
    return provideMapStyleConfiguration(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideMapStyleConfigurationFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideMapStyleConfigurationFactory(mapSdkConfigurationProvider);
  }

  public static MapStyleModel provideMapStyleConfiguration(
      MapSdkConfiguration mapSdkConfiguration) {
    // Throws through checkNotNullFromProvides when the module yields null. A configuration with no
    // style therefore stops injection instead of handing a null MapStyleModel to the map code.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideMapStyleConfiguration(mapSdkConfiguration));
  }
}
