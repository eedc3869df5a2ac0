package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide as a Factory<Boolean>: get boxes the result, which is always true, and
 * create returns one shared instance.
 */
public final class ReActivateServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReActivateServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReActivateServiceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, on the first create() call, so all callers share the same
   * object.
   */
  private static final class InstanceHolder {
    static final ReActivateServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReActivateServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
