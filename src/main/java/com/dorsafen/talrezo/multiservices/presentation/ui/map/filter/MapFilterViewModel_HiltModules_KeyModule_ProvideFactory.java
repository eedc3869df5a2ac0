/*
 * Supplies KeyModule's key-set entry for MapFilterViewModel by delegating to KeyModule.provide(),
 * which always returns true. create() returns one shared instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter;

import dagger.internal.Factory;

public final class MapFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create(), which makes creation of the single
   * instance lazy and thread-safe under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final MapFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
