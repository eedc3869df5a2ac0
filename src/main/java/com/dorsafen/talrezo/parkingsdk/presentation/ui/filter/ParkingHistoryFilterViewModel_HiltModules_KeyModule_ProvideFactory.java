/*
 * Dagger factory for the KeyModule flag. get() boxes the boolean from provide(), which delegates
 * to KeyModule.provide(). create() returns one shared instance, because the factory has no state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter;

import dagger.internal.Factory;

public final class ParkingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingHistoryFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final ParkingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingHistoryFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
