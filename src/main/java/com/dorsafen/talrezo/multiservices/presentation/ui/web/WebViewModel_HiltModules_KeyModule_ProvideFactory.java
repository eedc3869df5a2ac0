package com.dorsafen.talrezo.multiservices.presentation.ui.web;

import dagger.internal.Factory;

/**
 * Wraps the WebViewModel key set marker as a Factory; create always returns the same instance from
 * a lazily initialised holder, and get boxes provide's constant true.
 */
public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
