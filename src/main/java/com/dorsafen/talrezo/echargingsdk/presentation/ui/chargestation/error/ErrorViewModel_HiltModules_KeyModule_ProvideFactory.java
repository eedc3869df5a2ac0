/*
 * Dagger factory for the boolean returned by ErrorViewModel's KeyModule, shared as one instance.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error;

import dagger.internal.Factory;

public final class ErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ErrorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only on first access of this holder class, giving lazy, thread-safe
   * initialization without locks.
   */
  private static final class InstanceHolder {
    static final ErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
