/*
 * Supplies the true value that KeyModule binds for ParkingMapViewModel, through a single shared
 * factory instance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map;

import dagger.internal.Factory;

public final class ParkingMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingMapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * InstanceHolder is first initialised when create() reads INSTANCE, so JVM class initialisation
   * builds that one instance exactly once.
   */
  private static final class InstanceHolder {
    static final ParkingMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
