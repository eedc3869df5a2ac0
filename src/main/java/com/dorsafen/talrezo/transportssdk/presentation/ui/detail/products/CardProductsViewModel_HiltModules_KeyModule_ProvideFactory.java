/*
 * Exposes KeyModule.provide as a factory: get() boxes the constant true into a Boolean for the
 * key-set entry of CardProductsViewModel. Being stateless, it is shared through one lazily created
 * instance returned by create().
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products;

import dagger.internal.Factory;

public final class CardProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardProductsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on the first create() call; class initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    static final CardProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
