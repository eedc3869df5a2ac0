/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean, so get returns whatever that static
 * method yields, which is true. The factory holds no state, so create returns one shared instance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingServiceActivationEntryPointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParkingServiceActivationEntryPointViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParkingServiceActivationEntryPointViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested holder, and with it INSTANCE, on the first access from create.
  private static final class InstanceHolder {
    static final ParkingServiceActivationEntryPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParkingServiceActivationEntryPointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
