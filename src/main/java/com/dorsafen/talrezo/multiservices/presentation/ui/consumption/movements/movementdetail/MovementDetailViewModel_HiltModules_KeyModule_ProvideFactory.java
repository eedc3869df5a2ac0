/*
 * Supplies the KeyModule set entry as a Factory of Boolean. Both get() and provide() delegate to
 * KeyModule.provide(), so the result is always true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail;

import dagger.internal.Factory;

@SuppressWarnings({
    "nullness",
    "deprecation"
})
public final class MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, created on first access through the holder class. The factory has
  // no fields, so every caller can use the same object.
  public static MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static form of the value, usable without a factory instance.
  public static boolean provide() {
    return MovementDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
