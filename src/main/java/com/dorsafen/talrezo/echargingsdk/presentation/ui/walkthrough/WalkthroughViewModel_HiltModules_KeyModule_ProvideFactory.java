/*
 * Dagger factory for the KeyModule's boolean map entry. get() boxes the value that
 * KeyModule.provide() returns.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough;

import dagger.internal.Factory;

public final class WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single shared factory until create() first runs. JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    static final WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
