/*
 * Supplies KeyModule's boolean marker to Dagger as a Factory: get() boxes the result of provide(),
 * which only forwards to KeyModule.provide().
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail;

import dagger.internal.Factory;

public final class RecoverEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoverEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoverEmailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so create() hands out this one shared instance, built when the
   * holder class is first used.
   */
  private static final class InstanceHolder {
    static final RecoverEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoverEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
