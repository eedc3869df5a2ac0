/*
 * Supplies the constant true for KeyModule's key-set entry: get boxes whatever provide returns,
 * and provide forwards to KeyModule.provide. create returns one shared instance, which the holder
 * class builds on first use.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts;

import dagger.internal.Factory;

public final class EditContractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditContractViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditContractViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditContractViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditContractViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
