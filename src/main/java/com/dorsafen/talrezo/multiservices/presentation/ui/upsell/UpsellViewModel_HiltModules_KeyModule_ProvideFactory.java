/*
 * Supplies KeyModule's boolean entry for UpsellViewModel: get() boxes the result of provide(),
 * which forwards to KeyModule.provide() and returns true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell;

import dagger.internal.Factory;

public final class UpsellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpsellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one stateless instance, built lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpsellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UpsellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
