/*
 * Supplies the constant true for KeyModule's key-set entry. get boxes the primitive that provide
 * returns, and provide forwards to KeyModule.provide. create always returns the same instance,
 * which the nested holder class builds on its first access.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal;

import dagger.internal.Factory;

public final class NonPersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NonPersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NonPersonalProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NonPersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonPersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
