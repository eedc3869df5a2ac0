/*
 * Dagger factory exposing KeyModule.provide() as a Boolean binding; because it holds no state,
 * create() returns one shared instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances;

import dagger.internal.Factory;

public final class BalancesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalancesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalancesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the JVM creates INSTANCE on the first create() call rather than when the
   * factory class loads.
   */
  private static final class InstanceHolder {
    static final BalancesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalancesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
