/*
 * Returns the key-set entry for MovementsFilterViewModel: get and provide both yield the module's
 * constant true, and create always returns one shared factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter;

import dagger.internal.Factory;

public final class MovementsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovementsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovementsFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final MovementsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementsFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
