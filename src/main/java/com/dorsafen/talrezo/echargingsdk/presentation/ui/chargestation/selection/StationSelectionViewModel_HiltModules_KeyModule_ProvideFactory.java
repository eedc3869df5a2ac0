/*
 * Supplies the boolean that KeyModule provides for StationSelectionViewModel's key set entry; get
 * boxes the result of provide, which delegates to KeyModule.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class StationSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StationSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single factory until create first touches it, and JVM
   * class initialization makes sure only one instance is created.
   */
  private static final class InstanceHolder {
    static final StationSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
