/*
 * Returns the key-set entry for ExtractsFilterViewModel: get and provide both yield the module's
 * constant true, and create always returns one shared factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter;

import dagger.internal.Factory;

public final class ExtractsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExtractsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtractsFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final ExtractsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtractsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
