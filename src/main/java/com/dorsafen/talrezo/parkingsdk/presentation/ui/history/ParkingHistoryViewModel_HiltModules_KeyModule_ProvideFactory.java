/*
 * Exposes KeyModule's true marker as a Factory<Boolean>; create returns one shared instance held
 * in a nested class that the JVM initializes on first access, and get boxes the value from
 * provide.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history;

import dagger.internal.Factory;

public final class ParkingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ParkingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
