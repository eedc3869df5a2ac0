/*
 * Supplies the walkthrough view model's key-set flag to Dagger: get() boxes provide(), which
 * delegates to KeyModule.provide() and so returns true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial;

import dagger.internal.Factory;

public final class InitialWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitialWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance, created lazily by the holder class, since the factory holds
    // no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitialWalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InitialWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
