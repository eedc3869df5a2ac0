/*
 * Factory for KeyModule's key-set entry; it holds no state, so one shared instance, made lazily by
 * the holder class on the first create call, serves every request.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create;

import dagger.internal.Factory;

public final class CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide to meet the Factory<Boolean> contract.
    return provide();
  }

  public static CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
