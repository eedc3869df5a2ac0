/*
 * Supplies the MapSdkConfiguration itself to Dagger and needs no inputs. create hands out one
 * shared factory from InstanceHolder, while every get() call asks SetupModule.INSTANCE for the
 * configuration again.
 */
package com.dorsafen.talrezo.mapsdk.application.di;

import com.dorsafen.talrezo.mapsdk.application.configuration.MapSdkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupModule_ProvideMapSdkConfigurationFactory implements Factory<MapSdkConfiguration> {
  @Override
  public MapSdkConfiguration get() {
    return provideMapSdkConfiguration();
  }

  public static SetupModule_ProvideMapSdkConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapSdkConfiguration provideMapSdkConfiguration() {
    // checkNotNullFromProvides throws on a null configuration. Every factory in this package that
    // reads from the configuration depends on this value being non-null.
    return Preconditions.checkNotNullFromProvides(SetupModule.INSTANCE.provideMapSdkConfiguration());
  }

  private static final class InstanceHolder {
    static final SetupModule_ProvideMapSdkConfigurationFactory INSTANCE = new SetupModule_ProvideMapSdkConfigurationFactory();
  }
}
