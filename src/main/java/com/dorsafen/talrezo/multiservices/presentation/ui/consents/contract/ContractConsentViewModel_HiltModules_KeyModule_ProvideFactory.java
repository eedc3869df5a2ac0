/*
 * Exposes KeyModule's constant true to the graph as a boxed Boolean, using one shared factory
 * because the factory holds no state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract;

import dagger.internal.Factory;

public final class ContractConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContractConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first create() call, which builds the one instance;
    // later calls return that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractConsentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
