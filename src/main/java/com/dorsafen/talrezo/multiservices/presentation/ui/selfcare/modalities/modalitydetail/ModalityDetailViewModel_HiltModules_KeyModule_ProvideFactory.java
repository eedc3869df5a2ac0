/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, handing out one shared instance through
 * a holder class.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail;

import dagger.internal.Factory;

public final class ModalityDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true; every call returns an equal value, so callers need not cache it.
    return provide();
  }

  public static ModalityDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModalityDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ModalityDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalityDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
