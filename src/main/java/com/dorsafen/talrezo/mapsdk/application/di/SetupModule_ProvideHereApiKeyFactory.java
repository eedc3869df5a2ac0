/*
 * Supplies the HERE API key String to Dagger. get() fetches a MapSdkConfiguration from its
 * provider and has the shared SetupModule.INSTANCE extract the key from it.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetupModule_ProvideHereApiKeyFactory implements Factory<String> {
  private final Provider<MapSdkConfiguration> mapSdkConfigurationProvider;

  public SetupModule_ProvideHereApiKeyFactory(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    this.mapSdkConfigurationProvider = mapSdkConfigurationProvider;
  }

  @Override
  public String get() {
    return provideHereApiKey(mapSdkConfigurationProvider.get());
  }

  public static SetupModule_ProvideHereApiKeyFactory create(
      Provider<MapSdkConfiguration> mapSdkConfigurationProvider) {
    return new SetupModule_ProvideHereApiKeyFactory(mapSdkConfigurationProvider);
  }

  public static String provideHereApiKey(MapSdkConfiguration mapSdkConfiguration) {
    // checkNotNullFromProvides throws if the module returns null. A configuration without a key
    // therefore fails at injection time instead of passing null on to whatever needs it.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideHereApiKey(mapSdkConfiguration));
  }
}
