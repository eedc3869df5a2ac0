/*
 * Dagger factory for the KeyModule flag. get() boxes the boolean from provide(), which delegates
 * to KeyModule.provide(). create() returns one shared instance, because the factory has no state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper;

import dagger.internal.Factory;

public final class ParkingHelperFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingHelperFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingHelperFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final ParkingHelperFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingHelperFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
