/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the result of the static
 * provide(), which always yields true through KeyModule. create() returns one shared instance,
 * built on first access of InstanceHolder.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea;

import dagger.internal.Factory;

public final class PersonalAreaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalAreaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalAreaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PersonalAreaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalAreaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
