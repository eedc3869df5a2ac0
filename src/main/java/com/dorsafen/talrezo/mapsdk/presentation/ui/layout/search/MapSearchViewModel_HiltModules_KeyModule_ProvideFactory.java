/*
 * Exposes KeyModule.provide() as a shared, stateless Factory of Boolean, so the key-set entry for
 * MapSearchViewModel can be supplied through the Factory interface.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search;

import dagger.internal.Factory;

public final class MapSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static MapSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MapSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
