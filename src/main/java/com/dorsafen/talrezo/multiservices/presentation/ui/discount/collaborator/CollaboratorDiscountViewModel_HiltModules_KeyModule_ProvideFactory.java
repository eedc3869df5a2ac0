/*
 * Supplies the KeyModule set entry as a Boolean factory. get() and provide() both forward to
 * KeyModule.provide(), so the result is always true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator;

import dagger.internal.Factory;

@SuppressWarnings({
    "nullness",
    "deprecation"
})
public final class CollaboratorDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, built on first access by the holder class. That is enough because
  // the factory keeps no fields.
  public static CollaboratorDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static path to the value, usable without an instance.
  public static boolean provide() {
    return CollaboratorDiscountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollaboratorDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollaboratorDiscountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
