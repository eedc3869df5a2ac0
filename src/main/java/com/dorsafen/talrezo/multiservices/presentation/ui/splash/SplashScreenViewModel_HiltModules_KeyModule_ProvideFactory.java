/*
 * Exposes KeyModule.provide() as a Factory of Boolean. All callers share one stateless instance,
 * because the factory keeps no fields.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.splash;

import dagger.internal.Factory;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance in InstanceHolder. The JVM creates it lazily, and thread-safely,
    // the first time that nested class is initialised.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always yields true, since KeyModule.provide() returns the literal true.
    return SplashScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
