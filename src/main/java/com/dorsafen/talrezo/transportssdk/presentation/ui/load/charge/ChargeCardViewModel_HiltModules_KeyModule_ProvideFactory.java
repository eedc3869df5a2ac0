/*
 * Exposes KeyModule.provide as a Factory of Boolean. Because the factory holds no state, create
 * hands out one shared instance kept in InstanceHolder.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge;

import dagger.internal.Factory;

public final class ChargeCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargeCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargeCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized, and INSTANCE created, only when create first refers to it.
   */
  private static final class InstanceHolder {
    static final ChargeCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargeCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
