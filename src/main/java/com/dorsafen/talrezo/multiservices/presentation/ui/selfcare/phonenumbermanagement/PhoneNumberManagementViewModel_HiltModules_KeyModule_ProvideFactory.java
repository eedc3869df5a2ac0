/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the result of the static
 * provide(), which delegates to KeyModule and so always yields true. create() returns one shared
 * instance, built on first access of InstanceHolder.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement;

import dagger.internal.Factory;

public final class PhoneNumberManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneNumberManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneNumberManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PhoneNumberManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneNumberManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
