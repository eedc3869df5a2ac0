/*
 * Exposes KeyModule's provide() to Dagger as a Factory of Boolean. get() boxes the result, which
 * is always true, and the stateless factory is shared through a lazily loaded holder.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation;

import dagger.internal.Factory;

public final class ParkingServiceActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns true into Boolean.TRUE, so every call returns the same object.
    return provide();
  }

  public static ParkingServiceActivationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingServiceActivationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ParkingServiceActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingServiceActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
