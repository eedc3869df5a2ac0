/*
 * Exposes KeyModule.provide as a factory: get() boxes the constant true into a Boolean for the
 * key-set entry of CardDetailsViewModel. The factory has no state, so create() hands out one
 * shared, lazily created instance.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card;

import dagger.internal.Factory;

public final class CardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on the first create() call; the JVM guarantees it happens only once.
   */
  private static final class InstanceHolder {
    static final CardDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
