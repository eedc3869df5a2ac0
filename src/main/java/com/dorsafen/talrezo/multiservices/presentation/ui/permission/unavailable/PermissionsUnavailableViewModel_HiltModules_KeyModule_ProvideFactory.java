/*
 * Exposes KeyModule.provide as a Factory<Boolean>: get boxes the result, which is always true, and
 * create hands out one shared instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable;

import dagger.internal.Factory;

public final class PermissionsUnavailableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsUnavailableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsUnavailableViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder runs once, on the first create() call, so every caller
   * shares that single instance.
   */
  private static final class InstanceHolder {
    static final PermissionsUnavailableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsUnavailableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
