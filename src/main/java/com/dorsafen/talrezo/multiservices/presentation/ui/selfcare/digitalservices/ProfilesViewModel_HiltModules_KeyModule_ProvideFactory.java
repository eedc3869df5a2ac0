/*
 * Supplies the constant true for KeyModule's key-set entry. get boxes provide's result, and
 * provide forwards to KeyModule.provide. create returns one shared instance, which the holder
 * class builds lazily on first access.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices;

import dagger.internal.Factory;

public final class ProfilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfilesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
