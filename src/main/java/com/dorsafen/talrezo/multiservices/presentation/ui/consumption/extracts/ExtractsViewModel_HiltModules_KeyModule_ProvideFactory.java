/*
 * Wraps KeyModule.provide, which returns true, as a Dagger factory of Boolean. get boxes that
 * value, and create returns a single stateless instance that the nested holder class builds on
 * first use.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts;

import dagger.internal.Factory;

public final class ExtractsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExtractsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtractsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExtractsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtractsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
