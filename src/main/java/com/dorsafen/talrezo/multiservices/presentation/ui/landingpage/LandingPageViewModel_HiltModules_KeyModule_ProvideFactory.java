/*
 * Provides the key-set flag for LandingPageViewModel. Both get() and provide() forward to
 * KeyModule.provide(), so the result is always true, and get() boxes it to a Boolean.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage;

import dagger.internal.Factory;

public final class LandingPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LandingPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LandingPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on the first create() call, so every create() hands back
   * the same stateless instance.
   */
  private static final class InstanceHolder {
    static final LandingPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
