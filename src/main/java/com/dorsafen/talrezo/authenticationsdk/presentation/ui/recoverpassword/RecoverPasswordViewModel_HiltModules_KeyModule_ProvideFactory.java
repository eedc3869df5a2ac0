/*
 * Supplies KeyModule's boolean marker to Dagger as a Factory: get() boxes the result of provide(),
 * which only forwards to KeyModule.provide().
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword;

import dagger.internal.Factory;

public final class RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoverPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so create() hands out this one shared instance, built when the
   * holder class is first used.
   */
  private static final class InstanceHolder {
    static final RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoverPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
