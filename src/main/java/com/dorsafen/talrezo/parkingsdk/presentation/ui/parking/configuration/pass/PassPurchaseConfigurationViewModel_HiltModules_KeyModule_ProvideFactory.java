/*
 * Wraps KeyModule's marker as a Factory<Boolean>: create hands out a single shared instance from
 * the nested holder class, created once when that class is first initialized, and get and provide
 * both return the module's true value, boxed in get.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass;

import dagger.internal.Factory;

public final class PassPurchaseConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PassPurchaseConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PassPurchaseConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PassPurchaseConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassPurchaseConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
