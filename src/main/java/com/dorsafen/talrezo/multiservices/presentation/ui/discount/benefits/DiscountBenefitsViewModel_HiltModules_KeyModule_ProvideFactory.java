/*
 * Supplies the KeyModule set entry as a Boolean factory. get() and provide() both forward to
 * KeyModule.provide(), so the value is always true.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits;

import dagger.internal.Factory;

@SuppressWarnings({
    "nullness",
    "deprecation"
})
public final class DiscountBenefitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call returns the same instance, which the holder class creates on first use. That is
  // enough because the factory holds no fields.
  public static DiscountBenefitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Lets callers read the value statically, without a factory object.
  public static boolean provide() {
    return DiscountBenefitsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DiscountBenefitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscountBenefitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
