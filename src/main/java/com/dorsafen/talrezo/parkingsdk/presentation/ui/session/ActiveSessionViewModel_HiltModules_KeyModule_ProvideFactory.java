/*
 * Exposes the key-set marker of ActiveSessionViewModel to Dagger as a shared stateless factory
 * that forwards to KeyModule.provide().
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session;

import dagger.internal.Factory;

public final class ActiveSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide() into a Boolean for the Factory contract.
    return provide();
  }

  public static ActiveSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActiveSessionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActiveSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
