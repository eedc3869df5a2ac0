/*
 * Exposes KeyModule's constant true to Dagger as a Factory<Boolean>. With no fields, one instance
 * serves every caller: create() returns the InstanceHolder singleton, which the JVM initializes
 * only when create() first touches the holder. get() boxes the result of provide(), which forwards
 * to KeyModule.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VehicleInformationFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleInformationFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleInformationFormViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder class defers creating the instance until first use; JVM class initialization
  // makes this happen only once.
  private static final class InstanceHolder {
    static final VehicleInformationFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleInformationFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
