/*
 * Dagger factory for KeyModule.provide. Both get and provide delegate to that method, and create
 * returns one shared instance because the factory holds no state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric;

import dagger.internal.Factory;

public final class MapFilterElectricConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapFilterElectricConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapFilterElectricConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, which gives lazy, thread-safe creation of the
   * single instance.
   */
  private static final class InstanceHolder {
    static final MapFilterElectricConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFilterElectricConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
