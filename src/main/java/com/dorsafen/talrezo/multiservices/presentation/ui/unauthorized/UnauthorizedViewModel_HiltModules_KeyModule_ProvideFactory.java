/*
 * Supplies KeyModule's boolean binding to Dagger: get() boxes the result of the static provide(),
 * which forwards to KeyModule.provide() and so returns true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized;

import dagger.internal.Factory;

public final class UnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares one stateless instance, built by the holder class on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UnauthorizedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
