/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always yields true. The instance
 * get() and the static provide() both delegate to KeyModule, and create() returns one shared
 * instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen;

import dagger.internal.Factory;

public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE once, when create() first reads it, and every later call
   * reuses that instance.
   */
  private static final class InstanceHolder {
    static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
