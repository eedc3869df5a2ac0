/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * from InstanceHolder, which the JVM initializes only when create first touches it, and get()
 * boxes the constant true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail;

import dagger.internal.Factory;

public final class ConfirmChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmChangeEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfirmChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
