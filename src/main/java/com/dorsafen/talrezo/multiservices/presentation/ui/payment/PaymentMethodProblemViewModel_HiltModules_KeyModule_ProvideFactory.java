/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always yields true. The instance
 * get() and the static provide() both delegate to KeyModule, and create() returns one shared
 * instance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.payment;

import dagger.internal.Factory;

public final class PaymentMethodProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentMethodProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentMethodProblemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE once, when create() first reads it, and every later call
   * reuses that instance.
   */
  private static final class InstanceHolder {
    static final PaymentMethodProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentMethodProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
