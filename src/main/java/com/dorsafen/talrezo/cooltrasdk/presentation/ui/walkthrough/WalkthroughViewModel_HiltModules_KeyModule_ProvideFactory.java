/*
 * Wraps KeyModule.provide() as a Dagger Factory. get() boxes its constant true, and create()
 * always returns the same lazily built instance.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough;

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
   * JVM class initialization creates the single instance on the first create() call and makes it
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
