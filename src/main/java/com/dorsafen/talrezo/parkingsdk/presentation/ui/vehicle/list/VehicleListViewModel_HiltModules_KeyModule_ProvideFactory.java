/*
 * Exposes KeyModule's constant true to Dagger as a Factory<Boolean>. The factory has no state, so
 * create() always returns the single instance held by InstanceHolder, which is initialized on
 * first access. get() and provide() both delegate to KeyModule.provide(), so every call yields
 * true.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VehicleListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VehicleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VehicleListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VehicleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VehicleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
