/*
 * Wraps KeyModule.provide in a Factory of Boolean so Dagger can read the key set entry, with one
 * shared factory instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities;

import dagger.internal.Factory;

public final class ModalitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModalitiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call; the holder class is initialised on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModalitiesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ModalitiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalitiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
